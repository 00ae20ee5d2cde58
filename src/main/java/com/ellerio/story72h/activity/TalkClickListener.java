/*
 * Routes each debounced click to talkToUser on the activity, ignoring which view was clicked;
 * repeat taps are dropped by the butterknife base class.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TalkClickListener extends DebouncingOnClickListener {
    final UserHomePageActivity$$ViewInjector injector;
    final UserHomePageActivity activity;

    TalkClickListener(UserHomePageActivity$$ViewInjector injector, UserHomePageActivity target) {
        this.injector = injector;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.talkToUser();
    }
}
