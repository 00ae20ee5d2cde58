/*
 * Cleans up after the flip-out that FollowClickListener plays on fansCount: when the flip ends,
 * the stored FlipOutXAnimator resets the view and the view is hidden.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.daimajia.androidanimations.library.flippers.FlipOutXAnimator;

/**
 * Only onAnimationEnd acts. The other three are empty.
 */
class FollowAnimatorListener implements Animator.AnimatorListener {
    final FollowClickListener owner;
    /**
     * The animator that played the flip, kept so the end callback resets the same view it
     * animated.
     */
    final FlipOutXAnimator animator;

    FollowAnimatorListener(FollowClickListener owner, FlipOutXAnimator animator) {
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    // 复位并隐藏关注动画所用的视图
    @Override
    public void onAnimationEnd(Animator animator) {
        // Resetting before hiding means a recycled holder does not show fansCount still flipped
        // the next time it is made visible.
        this.animator.reset(owner.holder.fansCount);
        owner.holder.fansCount.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
