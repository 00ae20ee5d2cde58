/*
 * An image view that measures to the fixed square Dimens.SIZE whatever its layout requests, and
 * records where each touch starts in the shared TouchPosition fields before normal touch handling.
 */
package com.ellerio.story72h.view.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ellerio.story72h.util.Dimens;
import com.ellerio.story72h.util.TouchPosition;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's result is overwritten, so width and height constraints from the layout have
        // no effect on the final size.
        setMeasuredDimension(Dimens.SIZE, Dimens.SIZE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down point is stored and it overwrites the last one, so readers of
                // TouchPosition see where the latest gesture began.
                TouchPosition.x = event.getX();
                TouchPosition.y = event.getY();
                break;
            default:
                break;
        }
        // Returning the superclass result keeps clicks and long presses working.
        return super.onTouchEvent(event);
    }
}
