package com.ellerio.story72h.activity;

import android.view.View;

/**
 * Hides the focus indicator unless the activity is gone. INVISIBLE keeps its layout space.
 */
class HideFocusIndicatorRunnable implements Runnable {

    final FocusAnimationListener listener;

    HideFocusIndicatorRunnable(FocusAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if(listener.activity.isAlive()) {
            listener.activity.focusIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
