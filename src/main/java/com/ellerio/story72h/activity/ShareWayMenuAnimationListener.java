/*
 * Waits for the share menu's animation to end, then finishes GetShareWayMenuActivity with the
 * chosen ShareWay and hides its control view. Start and repeat events are ignored.
 */
package com.ellerio.story72h.activity;

import android.view.View;
import android.view.animation.Animation;

class ShareWayMenuAnimationListener implements Animation.AnimationListener {

    final GetShareWayMenuActivity activity;
    final ShareWay shareWay;

    ShareWayMenuAnimationListener(GetShareWayMenuActivity activity, ShareWay shareWay) {
        this.activity = activity;
        this.shareWay = shareWay;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.finishWithShareWay(shareWay);
        activity.mControlView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
