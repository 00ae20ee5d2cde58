/*
 * Click handler for the message list that calls backTop on the activity. It is built on
 * ButterKnife's debouncing listener, so taps that come in quick succession are dropped.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackTopClickListener extends DebouncingOnClickListener {
    final MessageListActivity$$ViewInjector injector;
    final MessageListActivity activity;

    BackTopClickListener(MessageListActivity$$ViewInjector injector, MessageListActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backTop();
    }
}
