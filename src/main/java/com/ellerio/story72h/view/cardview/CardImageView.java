/*
 * Keeps the position of the latest press, relative to this view, in public fields that other code
 * can read once a touch has begun.
 */
package com.ellerio.story72h.view.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CardImageView extends ImageView {
    public  float touchDownX;
    public  float touchDownY;

    public CardImageView(Context context) {
        super(context);
    }

    public CardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Only ACTION_DOWN records coordinates. Every event, down included, is still passed to
        // ImageView, so normal click handling carries on.
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
