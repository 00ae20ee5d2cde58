/*
 * Debounced click listener that calls UserHomeDetailActivity.scrollToTop() on a click, no matter
 * which view was clicked.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
* UserHomeDetailActivity$$ViewInjector绑定的点击监听
*/
class UserHomeScrollClickListener extends DebouncingOnClickListener {
    /**
     * Stored here, but doClick never reads it.
     */
    final UserHomeDetailActivity$$ViewInjector injector;
    final UserHomeDetailActivity activity;
    UserHomeScrollClickListener(UserHomeDetailActivity$$ViewInjector injector, UserHomeDetailActivity target) {
        this.injector = injector;
        activity = target;
    }

    @Override public void doClick(View view) {
        activity.scrollToTop();
    }
}
