/*
 * Debounced click listener that calls TagGridInsActivity.scrollToTop() on a click, no matter which
 * view was clicked.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
* TagGridInsActivity$$ViewInjector绑定的点击监听
*/
class ScrollToTopClickListener extends DebouncingOnClickListener {
    /**
     * Stored here, but doClick never reads it.
     */
    final TagGridInsActivity$$ViewInjector injector;
    final TagGridInsActivity activity;
    ScrollToTopClickListener(TagGridInsActivity$$ViewInjector injector, TagGridInsActivity target) {
        this.injector = injector;
        activity = target;
    }

    @Override public void doClick(View view) {
        activity.scrollToTop();
    }
}
