package com.ellerio.story72h.view;

import android.animation.Animator;

/**
 * Paired with HideAnimatorListener; showLL already made the panel visible before the animation.
 */
class ShowAnimatorListener implements Animator.AnimatorListener {
    final FlowSelPicView view;

    ShowAnimatorListener(FlowSelPicView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
