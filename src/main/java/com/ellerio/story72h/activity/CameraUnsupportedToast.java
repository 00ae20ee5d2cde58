/*
 * If no camera has opened and the activity is alive, it shows a toast saying the device has no
 * supported camera and closes the activity; it cancels no task.
 */
package com.ellerio.story72h.activity;

import android.widget.Toast;

class CameraUnsupportedToast implements Runnable {

    final PictureCaptureActivity2 activity;

    CameraUnsupportedToast(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.cameraOpen && activity.isAlive()) {
            Toast.makeText(activity.getApplicationContext(), "设备没有被支持的相机", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

}
