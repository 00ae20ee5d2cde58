/*
 * Animator listener that sets the given FlowSelPicView's llTakeOrSelPic to GONE when an animation
 * ends. Start, cancel and repeat do nothing.
 */
package com.ellerio.story72h.view;

import android.animation.Animator;
import android.view.View;

class HideAnimatorListener implements Animator.AnimatorListener {
    final FlowSelPicView view;

    HideAnimatorListener(FlowSelPicView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // GONE also frees the layout space. An Android animator that is cancelled still calls
        // onAnimationEnd afterwards, so the view is hidden then too.
        view.llTakeOrSelPic.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
