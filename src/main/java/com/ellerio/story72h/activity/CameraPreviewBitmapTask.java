/*
 * Builds the circular shutter image on a worker thread and applies it to the shutter button on the
 * main thread.
 */
package com.ellerio.story72h.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.ellerio.story72h.R;

class CameraPreviewBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    final PictureCaptureActivity2 activity;

    CameraPreviewBitmapTask(PictureCaptureActivity2 activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(Void... builderInfos) {
        return captureBitmap(builderInfos);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        onBitmapReady(bitmap);
    }

    protected Bitmap captureBitmap(Void... params) {
        Bitmap b = activity.makeCircleBitmap();
        return b;
    }

    protected void onBitmapReady(Bitmap bitmap) {
        if (activity.isAlive()) {
            // If makeCircleBitmap returns null, the button falls back to the packaged shutter
            // drawable, so while the activity is alive the button is always given an image.
            if (bitmap != null) {
                activity.shutterButton.setImageBitmap(bitmap);
            } else {
                activity.shutterButton.setImageResource(R.drawable.activity_picture_capture_shutter_button);
            }
        }
    }

}
