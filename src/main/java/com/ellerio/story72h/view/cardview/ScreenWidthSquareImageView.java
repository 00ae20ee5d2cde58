/*
 * An ImageView sized as a screen-width square that writes each touch-down position into
 * TouchPoint's static fields for other code to read. Every event, down included, still goes to
 * ImageView's own handling, so recording the point does not change what onTouchEvent returns.
 */
package com.ellerio.story72h.view.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ellerio.story72h.util.ScreenDimens;
import com.ellerio.story72h.util.TouchPoint;

/**
 * an ImageView, always square with the screen width, see {@link ScreenDimens#screenWidth}.
 * this view also records the touch-down coordinate in {@link TouchPoint}.
 */

public class ScreenWidthSquareImageView extends ImageView {
    public ScreenWidthSquareImageView(Context context){
        super(context);
    }

    public ScreenWidthSquareImageView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ScreenWidthSquareImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // Super's measurement is overridden except in the layout editor, where it is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInEditMode()) {
            return;
        }
        setMeasuredDimension(ScreenDimens.screenWidth, ScreenDimens.screenWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // getX and getY are relative to this view, not to the screen; the down case then
                // falls through to the shared break.
                TouchPoint.x = event.getX();
                TouchPoint.y = event.getY();

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
