/*
 * Draws 27 index characters in equal vertical cells and maps a touch's height onto one of them. It
 * tells an optional listener when a gesture starts, each time the touched letter changes, and when
 * the gesture ends.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z (#) index bar; tells its listener which letter is touched.
 */
public class LetterSlideIndexBar extends View {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LetterSideBarListener listener;
    /**
     * Index last reported in the current gesture, or -1 so the next letter is always reported.
     */
    private int selected = -1;

    public LetterSlideIndexBar(Context context) {
        this(context, null);
    }

    public LetterSlideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSlideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnBarTouchListener(LetterSideBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is height/27 high, and the baseline sits half a text size below the cell's
        // centre.
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch's share of the height picks the cell, clamped so touches above or below the
        // bar give A or #; e.g. y=500 on a 540px bar gives 25, which is Z.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        index = Math.max(0, Math.min(LETTERS.length() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onLetterTouchStart();
                // Reset so that a letter equal to the last gesture's letter is still reported.
                selected = -1;
                // fall through: the touched letter is selected at once
            case MotionEvent.ACTION_MOVE:
                if (index != selected) {
                    selected = index;
                    if (listener != null) listener.onLetterSelected(LETTERS.charAt(index));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                if (listener != null) listener.onLetterTouchEnd();
                break;
        }
        // Consumes every event so that MOVE and UP keep arriving after DOWN.
        return true;
    }
}
