/*
 * Draws one frame handle as filled bars along its flagged sides, pre-rendered once into a bitmap
 * of the handle's size. Edge flags are bit values, so one handle can combine a vertical and a
 * horizontal side. The touch bounds extend outward past the flagged sides, enlarging the grab area
 * beyond the visible bars.
 */
package com.ellerio.story72h.view.freecropper.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ellerio.story72h.view.freecropper.FreeCropper;
import com.ellerio.story72h.view.freecropper.shape.BitmapShape;

/**
 * The handle to drag edges.
 */
public class EdgeHandle extends BitmapShape {

    /**
     * Bit flags combined with | and tested with &.
     */
    public static final int EDGE_TOP = 1;
    public static final int EDGE_BOTTOM = 2;
    public static final int EDGE_LEFT = 4;
    public static final int EDGE_RIGHT = 8;

    private int edges;
    private float thickness;
    private int color;
    /**
     * Multiplier on the handle size used to grow the touch bounds outward.
     */
    private float extendScale = 1;
    /**
     * Cached rect reused by getBounds() so hit tests do not allocate.
     */
    private RectF bounds2;

    public EdgeHandle(FreeCropper freeCropper, float x, float y, float width, float height, float thickness, int edges,
            int color) {
        super(freeCropper);
        this.setPosition(x, y);
        this.setSize(width, height);
        this.thickness = thickness;
        this.edges = edges;
        this.color = color;

        this.renderBitmap();
    }

    /**
     * Width and height are truncated to int for the bitmap. A corner gets two bars forming an L
     * and an edge handle gets one bar, each thickness px thick.
     */
    private void renderBitmap() {
        Paint paint = new Paint();
        paint.setColor(this.color);
        Bitmap bitmap = Bitmap.createBitmap((int) this.getWidth(), (int) this.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        if ((this.edges & EDGE_TOP) != 0) {
            canvas.drawRect(0, 0, this.getWidth(), this.thickness, paint);
        }
        if ((this.edges & EDGE_BOTTOM) != 0) {
            canvas.drawRect(0, this.getHeight() - this.thickness, this.getWidth(), this.getHeight(), paint);
        }
        if ((this.edges & EDGE_LEFT) != 0) {
            canvas.drawRect(0, 0, this.thickness, this.getHeight(), paint);
        }
        if ((this.edges & EDGE_RIGHT) != 0) {
            canvas.drawRect(this.getWidth() - this.thickness, 0, this.getWidth(), this.getHeight(), paint);
        }

        this.setBitmap(bitmap);
    }

    @Override
    public RectF getBounds() {
        if (this.bounds2 == null) {
            this.bounds2 = new RectF();
        }
        this.bounds2.set(super.getBounds());
        if ((this.edges & EDGE_TOP) != 0) {
            this.bounds2.top -= this.getHeight() * this.extendScale;
        } else if ((this.edges & EDGE_BOTTOM) != 0) {
            this.bounds2.bottom += this.getHeight() * this.extendScale;
        }
        if ((this.edges & EDGE_LEFT) != 0) {
            this.bounds2.left -= this.getWidth() * this.extendScale;
        } else if ((this.edges & EDGE_RIGHT) != 0) {
            this.bounds2.right += this.getWidth() * this.extendScale;
        }
        return this.bounds2;
    }

    public int getEdges() {
        return this.edges;
    }
}
