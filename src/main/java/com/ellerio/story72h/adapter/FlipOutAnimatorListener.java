/*
 * Completes the flip started by CardFlipClickListener. When the animation ends, it resets the
 * fan-count view and hides it, leaving the card's image container as the visible part. Start,
 * cancel and repeat callbacks do nothing.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.daimajia.androidanimations.library.flippers.FlipOutXAnimator;
import com.nineoldandroids.animation.Animator;

class FlipOutAnimatorListener implements Animator.AnimatorListener {
    final CardFlipClickListener parent;
    final FlipOutXAnimator animator;

    FlipOutAnimatorListener(CardFlipClickListener  p, FlipOutXAnimator ar) {
        parent = p;
        animator = ar;
    }

    @Override public void onAnimationStart(Animator animation) {
    }

    @Override public void onAnimationEnd(Animator animation) {
        // Resetting before hiding puts the view's animated properties back, so the next flip
        // starts from the normal, unflipped state.
        animator.reset(parent.holder.fansCount);
        parent.holder.fansCount.setVisibility(View.GONE);
    }

    @Override public void onAnimationCancel(Animator animation) {
    }

    @Override public void onAnimationRepeat(Animator animation) {
    }
}
