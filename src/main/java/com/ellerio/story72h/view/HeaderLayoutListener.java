package com.ellerio.story72h.view;

import android.view.ViewTreeObserver;

/**
 * Waits for the add button to be measured once, then lays the tags out again.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TagSelectShowGroupView view;

    HeaderLayoutListener(TagSelectShowGroupView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.addButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        view.layoutWhenReady();
    }
}
