/*
 * Acts as a tap-focus timeout. If focusing is still in progress while tap focus is active and the
 * preview runs, it clears the focus and metering areas and restarts plain autofocus.
 */
package com.ellerio.story72h.activity;

import android.hardware.Camera;

import com.ellerio.story72h.util.LogUtils;

class TouchFocusFailRunnable implements Runnable {

    final PictureCaptureActivity2 activity;

    TouchFocusFailRunnable(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tapFocusActive && activity.focusing && !activity.previewStopped) {
            LogUtils.logWarn(activity.className, "Touch focus failed.");

            Camera.Parameters params = activity.cameraHolder.getCamera().getParameters();
            // Null areas let the camera driver choose the areas itself for the new pass.
            params.setFocusAreas(null);
            params.setMeteringAreas(null);
            activity.cameraHolder.getCamera().setParameters(params);

            activity.triggerAutoFocus();
        }
    }

}
