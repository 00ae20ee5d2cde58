package com.ellerio.story72h.adapter;

import android.view.View;

import com.c.a.a_2;
import com.c.a.b_2;
import com.daimajia.androidanimations.library.flippers.FlipOutXAnimator;

/**
 * Only b acts. a, c and d are empty.
 */
class FollowAnimatorListener implements b_2 {
    final FollowClickListener owner;
    final FlipOutXAnimator animator;

    FollowAnimatorListener(FollowClickListener owner, FlipOutXAnimator animator) {
        this.owner = owner;
        this.animator = animator;
    }

    @Override
    public void a(a_2 animator) {
    }

    // 复位并隐藏关注动画所用的视图
    @Override
    public void b(a_2 animator) {
        // Restores fansCount so the next flip starts from its original state.
        this.animator.reset(owner.holder.fansCount);
        owner.holder.fansCount.setVisibility(View.GONE);
    }

    @Override
    public void c(a_2 animator) {
    }

    @Override
    public void d(a_2 animator) {
    }
}
