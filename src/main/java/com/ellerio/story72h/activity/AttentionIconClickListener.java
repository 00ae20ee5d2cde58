/*
 * Sends debounced clicks to the activity's toAttentionActivity with the clicked view. This is the
 * same handler AttentionClickListener calls, so either bound view triggers identical behaviour.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttentionIconClickListener extends DebouncingOnClickListener {
    final UserHomePageActivity$$ViewInjector injector;
    final UserHomePageActivity activity;

    AttentionIconClickListener(UserHomePageActivity$$ViewInjector injector, UserHomePageActivity target) {
        this.injector = injector;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.toAttentionActivity(view);
    }
}
