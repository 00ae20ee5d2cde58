/*
 * When the control panel's animation ends, this makes the Wx login, casual-stroll and
 * user-protocol views clickable. The start and repeat callbacks do nothing.
 */
package com.ellerio.story72h.activity;

import android.view.animation.Animation;

class StartControlAnimationListener implements Animation.AnimationListener {

    final StartActivity activity;

    StartControlAnimationListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The liveness check keeps a late animation end from touching the views of a finished
        // activity.
        if (activity.isAlive()) {
            activity.mWxLoginView.setClickable(true);
            activity.mCasualStrollView.setClickable(true);
            activity.mUserProtocolTextView.setClickable(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
