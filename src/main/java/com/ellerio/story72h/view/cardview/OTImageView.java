/*
 * Forces the measured height to equal the measured width after normal ImageView measurement, so
 * the view is square whatever height its parent allows.
 */
package com.ellerio.story72h.view.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Square image cell of a three-column row: as high as it is wide.
 */
public class OTImageView extends ImageView {

    public OTImageView(Context context) {
        super(context);
    }

    public OTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OTImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. 120 wide by 300 high is measured as 120 by 120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
