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
        // A double tap scrolls the tag's cards back to the top. GestureTouchListener ignores the returned
        // value.
        touchListener.activity.tagFragment.layoutManager.scrollToPositionWithOffset(0, 0);
        return false;
    }
}
