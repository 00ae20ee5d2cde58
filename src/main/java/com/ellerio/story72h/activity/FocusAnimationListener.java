package com.ellerio.story72h.activity;

import android.view.animation.Animation;

import com.ellerio.story72h.util.MainThreadHandler;

/**
 * After the focus animation ends, hides the indicator one second later.
 */
class FocusAnimationListener implements Animation.AnimationListener {

    final PictureCaptureActivity2 activity;

    FocusAnimationListener(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cancels any earlier hide, so a new animation restarts the one-second delay instead of
        // hiding early.
        if (activity.pendingTask != null) {
            MainThreadHandler.removeCallbacks(activity.pendingTask);
        }
        activity.pendingTask = new HideFocusIndicatorRunnable(this);
        MainThreadHandler.postDelayed(activity.pendingTask, 1000L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
