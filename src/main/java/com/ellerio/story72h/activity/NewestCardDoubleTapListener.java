/*
 * Moves the content fragment to the next card on a double tap, reaching the activity through the
 * touch listener that created this object.
 */
package com.ellerio.story72h.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class NewestCardDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    final NewestCardTouchListener touchListener;

    NewestCardDoubleTapListener(NewestCardTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        touchListener.activity.contentFragment.nextCard();
        // Returning false reports the double tap as not consumed.
        return false;
    }
}
