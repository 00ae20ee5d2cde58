/*
 * Handles the end of an autofocus pass. It clears the focusing flag and, if focus failed while tap
 * focus is active, the preview is running and the activity is alive, retries autofocus one second
 * later.
 */
package com.ellerio.story72h.activity;

import android.hardware.Camera;
import android.util.Log;

import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

class ReAutoFocusCallback implements Camera.AutoFocusCallback {

    final PictureCaptureActivity2 activity;

    ReAutoFocusCallback(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Clearing the flag first means TouchFocusFailRunnable sees this pass as finished.
        activity.focusing = false;
        LogUtils.logInfo(activity.className, "AutoFocus: " + success);
        if (!success && activity.isAlive() && activity.tapFocusActive && !activity.previewStopped) {
            Log.i(activity.className, "ReAutoFocus");
            MainThreadHandler.postDelayed(new ReAutoFocusRunnable(this), 1000L);
        }
    }

}
