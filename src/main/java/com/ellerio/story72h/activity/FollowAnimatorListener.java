/*
 * Swaps TodayListActivity's follow label around a hinge animation. When the animation starts, the
 * label is hidden and the follow container is shown. When it ends, the frame is reset, the label
 * text is chosen from state, and the label is made visible again.
 */
package com.ellerio.story72h.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.daimajia.androidanimations.library.specials.HingeAnimator;

/**
 * TodayListActivity关注动画的监听
 */
class FollowAnimatorListener implements Animator.AnimatorListener {

    final TodayListActivity activity;

    final TextView followText;

    final LinearLayout followContainer;

    final HingeAnimator hingeAnimator;

    final FrameLayout frame;

    /**
     * The follow state given by the caller; only 1 and 3 change the label text.
     */
    final int state;

    FollowAnimatorListener(TodayListActivity activity, TextView followText,
                           LinearLayout followContainer, HingeAnimator hingeAnimator,
                           FrameLayout frame, int state) {
        this.activity = activity;
        this.followText = followText;
        this.followContainer = followContainer;
        this.hingeAnimator = hingeAnimator;
        this.frame = frame;
        this.state = state;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        followText.setVisibility(View.INVISIBLE);
        followContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Undoes the hinge's changes to the frame before the label is shown again.
        hingeAnimator.reset(frame);
        // Any other state keeps the existing text. For example, with state 2 the old label simply
        // becomes visible again.
        if (state == 1) {
            followText.setText("已关注");
        } else if(state == 3){
            followText.setText("互相关注");
        }
        followText.setVisibility(View.VISIBLE);
    }

    /**
     * Cancel and repeat need no handling here.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
