/*
 * Debounced click handler for the comments screen's send button: Butter Knife's base class filters
 * rapid repeat clicks, then doClick forwards the tap to the activity's sendGroupMsg.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentsSendClickListener extends DebouncingOnClickListener {

    final CommentsActivity$$ViewInjector injector;
    final CommentsActivity activity;

    CommentsSendClickListener(CommentsActivity$$ViewInjector injector, CommentsActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.sendGroupMsg();
    }
}
