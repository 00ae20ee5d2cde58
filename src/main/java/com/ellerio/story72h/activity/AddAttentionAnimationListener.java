/*
 * Swaps two views around a hinge animation. While the animation runs, the text view is shown and
 * the linear layout is hidden. When it ends, the animator resets the frame layout and the text
 * view is hidden again. Cancel and repeat do nothing, and nothing here makes the linear layout
 * visible again.
 */
package com.ellerio.story72h.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.daimajia.androidanimations.library.specials.HingeAnimator;

class AddAttentionAnimationListener implements Animator.AnimatorListener {
    final AddAttentionActivity activity;
    final HingeAnimator animator;
    final FrameLayout frameLayout;
    final LinearLayout layout;
    final TextView textView;

    AddAttentionAnimationListener(AddAttentionActivity addAttentionActivity, TextView textView, LinearLayout linearLayout, HingeAnimator hingeAnimator, FrameLayout frameLayout) {
        this.activity = addAttentionActivity;
        this.textView = textView;
        this.layout = linearLayout;
        this.animator = hingeAnimator;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onAnimationStart(Animator animatorBase) {
        this.textView.setVisibility(0);
        // Visibility 4 is INVISIBLE, so the layout is hidden but keeps its space and the text view
        // can be drawn over it.
        this.layout.setVisibility(4);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animatorBase) {
        // Resetting before hiding the text puts the frame layout back to its state before the
        // hinge motion.
        this.animator.reset(this.frameLayout);
        this.textView.setVisibility(4);
    }

    @Override
    public void onAnimationRepeat(Animator animatorBase) {
    }
}
