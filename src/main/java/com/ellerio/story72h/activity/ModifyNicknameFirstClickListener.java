/*
 * Forwards a click to the nickname activity's onClick. The ButterKnife debouncing base class drops
 * repeat clicks that arrive before it re-enables clicking, so a quick double tap is handled once.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNicknameFirstClickListener extends DebouncingOnClickListener {

    final ModifyNicknameActivity$$ViewInjector injector;
    final ModifyNicknameActivity activity;

    ModifyNicknameFirstClickListener(ModifyNicknameActivity$$ViewInjector injector, ModifyNicknameActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClick(p);
    }
}
