/*
 * Places a full-size PhotoView under a white square outline that is drawn after the children. clip
 * renders the PhotoView's current zoom and pan into a bitmap cut to that square.
 */
package com.ellerio.story72h.view.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable image (PhotoView) under a centred square frame; clip() returns what lies inside the frame.
 */
public class ClipImageLayout extends FrameLayout {

    private final PhotoView imageView;
    private final Paint framePaint = new Paint();

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new PhotoView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setClipImageView(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    private int frameSize() {
        return Math.min(getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int size = frameSize();
        // The frame is centred: in a 1080x1920 layout it is 1080px square, starting at top 420.
        int left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        canvas.drawRect(left, top, left + size, top + size, framePaint);
    }

    /** The square region under the frame, as shown. */
    public Bitmap clip() {
        int size = frameSize();
        // Must run after layout, because a zero size makes createBitmap throw. The translation
        // moves the frame's corner to the bitmap's origin, so only the framed part lands in it;
        // e.g. a top offset of 420 shifts the drawing up by 420.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-(getWidth() - size) / 2, -(getHeight() - size) / 2);
        imageView.draw(canvas);
        return bitmap;
    }
}
