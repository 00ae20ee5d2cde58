package com.ellerio.story72h.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * GestureTouchListener的双击监听
 */
class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    final GestureTouchListener touchListener;

    DoubleTapListener(GestureTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Forwards the double tap to the activity. GestureTouchListener ignores the returned
        // value.
        touchListener.activity.doubleTapHandler.onDoubleTap();
        return false;
    }
}
