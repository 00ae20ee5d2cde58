/*
 * Links the logo animation to the next start-screen step: when the animation ends and the activity
 * is still alive, the control panel is shown. Start and repeat events are ignored.
 */
package com.ellerio.story72h.activity;

import android.view.animation.Animation;

class StartLogoAnimationListener implements Animation.AnimationListener {

    final StartActivity activity;

    StartLogoAnimationListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.isAlive()) {
            activity.showControlPanel();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
