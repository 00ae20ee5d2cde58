/*
 * A straight line from the shape's position to a separate end point, drawn with an antialiased
 * paint in its stored colour. The crop frame positions these in frame-local coordinates to form
 * its grid.
 */
package com.ellerio.story72h.view.freecropper.element;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ellerio.story72h.view.freecropper.FreeCropper;
import com.ellerio.story72h.view.freecropper.shape.CropShape;

/**
 * The line to draw as line grid.
 */
public class LineElement extends CropShape {

    private float endX;
    private float endY;
    private int color;
    private final Paint paint = new Paint();

    public LineElement(FreeCropper freeCropper) {
        super(freeCropper);
    }

    /**
     * Paint settings are applied on every draw, so colour changes show without rebuilding the
     * paint.
     */
    @Override
    public void draw(Canvas canvas) {
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.color);
        canvas.drawLine(this.getX(), this.getY(), this.endX, this.endY, this.paint);
    }

    public float getEndX() {
        return this.endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return this.endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    /**
     * Sets both end coordinates at once; the start is the shape position.
     */
    public void setEnd(float endX, float endY) {
        this.endX = endX;
        this.endY = endY;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
