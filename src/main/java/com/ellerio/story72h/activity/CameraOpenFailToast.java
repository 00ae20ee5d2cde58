/*
 * Acts as a camera-open timeout check. If the camera still has not opened and the activity is
 * alive, it cancels the open task, shows a failure toast and closes the activity.
 */
package com.ellerio.story72h.activity;

import android.widget.Toast;

class CameraOpenFailToast implements Runnable {

    final PictureCaptureActivity2 activity;

    CameraOpenFailToast(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.cameraOpen && activity.isAlive()) {
            activity.cameraTask.cancel(true);

            Toast.makeText(activity.getApplicationContext(), "相机打开失败", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

}
