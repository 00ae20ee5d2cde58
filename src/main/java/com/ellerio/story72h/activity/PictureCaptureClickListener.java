/*
 * Routes clicks from the picture-capture screen's buttons to PictureCaptureActivity2: close, flash
 * toggle, camera switch, album pick and shutter. Flash, switch and shutter act only while
 * activity.cameraOpen is true, so taps made before the camera opens do nothing. Clicks from views
 * with other ids fall through the switch with no effect.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.view.View;

import com.ellerio.story72h.R;
import com.ellerio.story72h.util.CameraUtils;

class PictureCaptureClickListener implements View.OnClickListener {

    final PictureCaptureActivity2 activity;


    PictureCaptureClickListener(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_picture_capture_close:

                activity.finish();

                break;
            case R.id.button_picture_capture_flash:

                if (activity.cameraOpen) {
                    CameraUtils.toggleFlashMode(activity.cameraHolder.getCamera());
                    activity.updateFlashMode();
                }

                break;
            case R.id.button_picture_capture_switch:

                if (activity.cameraOpen) {
                    activity.toggleCamera();
                }

                break;
            case R.id.button_picture_capture_album:

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Request code 0 identifies the album result when it comes back to the activity.
                activity.startActivityForResult(intent, 0);

                break;
            case R.id.button_picture_capture_shutter:

                if (activity.cameraOpen) {
                    // The album button is made unclickable before capture starts. Null shutter and
                    // raw callbacks mean only the JPEG callback, activity.orientationListener,
                    // receives the picture data.
                    activity.albumButton.setClickable(false);
                    activity.cameraHolder.getCamera().takePicture(null, null, activity.orientationListener);
                }

                break;
        }
    }

}
