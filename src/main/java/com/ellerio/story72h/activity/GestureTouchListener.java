/*
 * Feeds each touch on a TagCardActivity view into a GestureDetector whose DoubleTapListener
 * handles double taps. It returns false, so the view still receives the event.
 */
package com.ellerio.story72h.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * TagCardActivity的触摸监听，交给手势识别处理
 */
class GestureTouchListener implements View.OnTouchListener {

    final TagCardActivity activity;

    GestureDetector gestureDetector;

    GestureTouchListener(TagCardActivity activity) {
        this.activity = activity;
        gestureDetector = new GestureDetector(this.activity, new DoubleTapListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }
}
