/*
 * Debounced click listener that forwards a click to CommentsActivity.onClick(). That method takes
 * no arguments, so the clicked view is dropped.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
* CommentsActivity$$ViewInjector绑定的点击监听
*/
class CommentsClickListener2 extends DebouncingOnClickListener {
    /**
     * Stored here, but doClick never reads it.
     */
    final CommentsActivity$$ViewInjector injector;
    final CommentsActivity activity;
    CommentsClickListener2(CommentsActivity$$ViewInjector injector, CommentsActivity target) {
        this.injector = injector;
        activity = target;
    }

    @Override public void doClick(View view) {
        activity.onClick();
    }
}
