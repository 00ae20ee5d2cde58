/*
 * Forwards a debounced click to the nickname activity's onClick. The ButterKnife base class
 * ignores further clicks until it re-enables them, so rapid taps trigger one call.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNicknameSecondClickListener extends DebouncingOnClickListener {

    final ModifyNicknameActivity$$ViewInjector injector;
    final ModifyNicknameActivity activity;

    ModifyNicknameSecondClickListener(ModifyNicknameActivity$$ViewInjector injector, ModifyNicknameActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
