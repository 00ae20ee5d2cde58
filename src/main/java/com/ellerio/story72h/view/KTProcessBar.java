/*
 * Draws a circular progress view: a full light gray ring, with a white arc on top that starts at
 * the top and runs clockwise in proportion to the stored fraction. setProcess stores the fraction
 * and triggers the redraw.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: an arc filled by setProcess(fraction 0..1).
 */
public class KTProcessBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;

    public KTProcessBar(Context context) {
        this(context, null);
    }

    public KTProcessBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KTProcessBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        // Four density-independent pixels.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProcess(float process) {
        // Clamped to 0..1 before redrawing, e.g. 1.4 becomes 1 and -0.2 becomes 0.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    public float getProcess() {
        return process;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // The square is one stroke width smaller than the shorter side so the centred stroke stays
        // inside the view; e.g. 100x80 with a 4px stroke gives a 76px square at left 12, top 2.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(oval, -90, 360 * process, false, paint);
    }
}
