/*
 * Ends the follow button's hinge animation. When it finishes, the HingeAnimator's reset is applied
 * to the frame, the content row is hidden and the followed label is shown. The start, cancel and
 * repeat callbacks do nothing.
 */
package com.ellerio.story72h.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.specials.HingeAnimator;
import com.nineoldandroids.animation.Animator;

/**
 * The follow button falls away; at the end the frame is restored and the followed label shown.
 */
class HingeAnimatorListener implements Animator.AnimatorListener {
    final InnerWorldTabActivity activity;
    final TextView label;
    final LinearLayout content;
    final HingeAnimator animator;
    final FrameLayout frame;

    HingeAnimatorListener(InnerWorldTabActivity activity, TextView label, LinearLayout content, HingeAnimator animator, FrameLayout frame) {
        this.activity = activity;
        this.label = label;
        this.content = content;
        this.animator = animator;
        this.frame = frame;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Undoes the hinge's movement on the frame so the row is drawn in place again.
        animator.reset(frame);
        // INVISIBLE rather than GONE keeps the content's space, so the row height does not change
        // when the label appears.
        content.setVisibility(View.INVISIBLE);
        label.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
