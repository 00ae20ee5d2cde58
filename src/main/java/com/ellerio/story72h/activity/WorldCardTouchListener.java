package com.ellerio.story72h.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * WorldCardActivity2的工具栏触摸监听: a double tap scrolls the cards back to the top.
 */
class WorldCardTouchListener implements View.OnTouchListener {

    final WorldCardActivity2 activity;
    final GestureDetector gestureDetector;

    WorldCardTouchListener(final WorldCardActivity2 activity) {
        this.activity = activity;
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                activity.fragment.layoutManager.scrollToPositionWithOffset(0, 0);
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }
}
