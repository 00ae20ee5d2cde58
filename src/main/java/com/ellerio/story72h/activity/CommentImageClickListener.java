/*
 * Debounced click handler, built with the activity's view injector, that forwards each click to
 * CommentsActivity.fullImg.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Because it extends DebouncingOnClickListener, doClick runs in place of onClick, and that base
 * class filters rapid repeat clicks.
 */
class CommentImageClickListener extends DebouncingOnClickListener {
    final CommentsActivity$$ViewInjector injector;
    /*CommentsActivity的引用*/
    final CommentsActivity activity;

    CommentImageClickListener(CommentsActivity$$ViewInjector injector, CommentsActivity commentsActivity) {
        this.injector = injector;
        this.activity = commentsActivity;
    }

    @Override public void doClick(View view) {
        activity.fullImg();
    }
}
