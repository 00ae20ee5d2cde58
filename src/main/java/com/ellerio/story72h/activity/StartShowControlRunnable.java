/*
 * Swaps the logo for the controls. It hides the first-release logo and clears its bitmap, then
 * shows the control group and starts the given animation on it, but only if the activity is still
 * alive.
 */
package com.ellerio.story72h.activity;

import android.view.View;
import android.view.animation.Animation;

class StartShowControlRunnable implements Runnable {

    final StartActivity activity;
    final Animation animation;

    StartShowControlRunnable(StartActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (activity.isAlive()) {
            activity.mFirstReleaseLogoImageView.setVisibility(View.INVISIBLE);
            // Clearing the bitmap drops the hidden view's reference to the logo image.
            activity.mFirstReleaseLogoImageView.setImageBitmap(null);

            activity.mControlViewGroup.setVisibility(View.VISIBLE);
            activity.mControlViewGroup.startAnimation(animation);
        }
    }
}
