/*
 * Opens the camera through the activity on a worker thread, then starts the preview on the main
 * thread once opening returns.
 */
package com.ellerio.story72h.activity;

import android.os.AsyncTask;

class CameraOpenTask extends AsyncTask<Void, Void, Void> {

    final PictureCaptureActivity2 activity;

    CameraOpenTask(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... builderInfos) {
        return openCameraAsync(builderInfos);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onCameraOpened(aVoid);
    }

    protected Void openCameraAsync(Void... params) {
        activity.openCamera();
        return null;
    }

    protected void onCameraOpened(Void aVoid) {
        if (activity.isAlive()) {
            try {
                activity.startPreview();
            } catch (Exception e) {
                // If starting the preview fails, the camera is released so it is not left held,
                // and the error is only printed.
                activity.releaseCamera(false);
                e.printStackTrace();
            }
        }
    }

}
