/*
 * Posted work that asks the capture activity to start another autofocus pass.
 */
package com.ellerio.story72h.activity;

class CameraRestartRunnable implements Runnable {

    final PictureCaptureActivity2 activity;

    CameraRestartRunnable(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.triggerAutoFocus();
    }
}
