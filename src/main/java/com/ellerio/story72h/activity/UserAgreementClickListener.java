/*
 * Debounced click listener that forwards a click, with the clicked view, to
 * UserAgreementActivity.onClick(View), which decides what that view does.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
* UserAgreementActivity$$ViewInjector绑定的点击监听
*/
class UserAgreementClickListener extends DebouncingOnClickListener {
    /**
     * Stored here, but doClick never reads it.
     */
    final UserAgreementActivity$$ViewInjector injector;
    final UserAgreementActivity activity;
    UserAgreementClickListener(UserAgreementActivity$$ViewInjector injector, UserAgreementActivity target) {
        this.injector = injector;
        activity = target;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
