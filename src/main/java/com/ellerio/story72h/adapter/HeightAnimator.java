/*
 * Resizes a view's height on each ValueAnimator frame, interpolating from a start height to an end
 * height with an IntEvaluator.
 */
package com.ellerio.story72h.adapter;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 高度动画
 */
class HeightAnimator implements ValueAnimator.AnimatorUpdateListener {
    final WorldHeaderAdapter owner;
    final View view;
    final int startHeight;
    final int endHeight;

    private IntEvaluator evaluator;

    HeightAnimator(WorldHeaderAdapter owner, View v, int sh, int eh) {
        this.owner = owner;
        view = v;
        startHeight = sh;
        endHeight = eh;
        evaluator = new IntEvaluator();
    }

    @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is treated as a whole percent and divided by 100 to get the fraction.
        // For example, value 50 with start 0 and end 200 gives a height of 100.
        int height = evaluator.evaluate(
                ((Integer) valueAnimator.getAnimatedValue()) / 100f, startHeight, endHeight);
        view.getLayoutParams().height = height;
        // Changing the layout params alone does not measure the view again; requestLayout makes
        // the new height take effect.
        view.requestLayout();
    }
}
