package com.ellerio.story72h.view;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Waits for a tag to be measured once, then lets the TagGroupView size its tags again.
 */
class TextViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TagGroupView view;
    final TextView tag;

    TextViewLayoutListener(TagGroupView view, TextView tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void onGlobalLayout() {
        tag.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        view.limitTagWidth();
    }
}
