package com.ellerio.story72h.view;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits for a chosen tag to be measured once, then lays the tags out again.
 */
class TagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TagSelectShowGroupView view;
    final View tag;

    TagLayoutListener(TagSelectShowGroupView view, View tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void onGlobalLayout() {
        tag.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        view.layoutWhenReady();
    }
}
