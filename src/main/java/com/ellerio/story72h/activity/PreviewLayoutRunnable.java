/*
 * Applies the given layout parameters to the camera preview view when run, so the preview size can
 * be set from a posted task.
 */
package com.ellerio.story72h.activity;

import android.view.ViewGroup;

class PreviewLayoutRunnable implements Runnable {

    final PictureCaptureActivity2 activity;
    final ViewGroup.LayoutParams params;

    PreviewLayoutRunnable(PictureCaptureActivity2 activity, ViewGroup.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void run() {
        activity.cameraPreview.setLayoutParams(params);
    }

}
