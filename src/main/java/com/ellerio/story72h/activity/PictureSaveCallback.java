/*
 * Receives the captured image bytes, releases the camera, writes the bytes to a new output file
 * and passes that file to the activity for confirmation.
 */
package com.ellerio.story72h.activity;

import android.hardware.Camera;
import android.util.Log;

import com.ellerio.story72h.util.CameraUtils;
import com.ellerio.story72h.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;

class PictureSaveCallback implements Camera.PictureCallback {

    final PictureCaptureActivity2 activity;

    PictureSaveCallback(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        System.out.println("start");
        // The camera is released before the file is written, whether or not the save later
        // succeeds.
        activity.releaseCamera(false);

        File pictureFile = CameraUtils.createOutputFile(null);
        if (pictureFile == null) {
            Log.d(activity.className, "Error creating media file, check storage permissions.");
        } else {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(pictureFile);
                fos.write(data);
                fos.flush();
                Log.i(activity.className, "Picture capture success: " + pictureFile);
                activity.confirmPhoto(pictureFile);
            } catch (Exception e) {
                // On a write error, the album button becomes clickable again and confirmation is
                // skipped; the stream is closed in every case by the finally block.
                activity.albumButton.setClickable(true);
                Log.d(activity.className, "" + e);
            } finally {
                IoUtils.closeQuietly(fos);
            }
            System.out.println("end");
        }
    }

}
