/*
 * Feeds each touch on the card view to a gesture detector whose double-tap handler moves to the
 * next card.
 */
package com.ellerio.story72h.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class NewestCardTouchListener implements View.OnTouchListener {

    GestureDetector gestureDetector;

    final NewestCardActivity activity;

    NewestCardTouchListener(NewestCardActivity activity) {
        this.activity = activity;
        gestureDetector = new GestureDetector(activity, new NewestCardDoubleTapListener(this));  //创建手势识别器对象
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);  //接受Activity传过来的触屏事件
        // Returns false so the touch is not consumed here and the view and its parents can still
        // handle it.
        return false;
    }
}
