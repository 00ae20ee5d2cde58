/*
 * Loads the chosen image file into a Bitmap with the universal image loader's synchronous call on
 * a background thread. Back on the main thread, it gives the bitmap to the activity's clip layout.
 * doInBackground and onPostExecute only delegate to loadBitmap and showBitmap.
 */
package com.ellerio.story72h.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.io.File;

class CropImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final CropImageActivity activity;
    final File imageFile;

    CropImageLoadTask(CropImageActivity cropImageActivity, File imageFile) {
        this.activity = cropImageActivity;
        this.imageFile = imageFile;
    }

    protected Bitmap loadBitmap(Void... params) {
        Bitmap bitmap;
        try {
            bitmap = ImageLoader.getInstance().loadImageSync(
                    "file://" + this.imageFile.getAbsolutePath(), ImageLoadHelper.getDisplayOptions());
        } catch (Exception e) {
            // Any exception from the loader is printed and turned into a null bitmap, which
            // showBitmap then skips.
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    protected void showBitmap(Bitmap bitmaps) {
        Bitmap bitmap = bitmaps;
        // Skips the update when isAlive reports false, since the load can finish after the screen
        // has closed.
        if (this.activity.isAlive() && bitmap != null) {
            this.activity.mClipImageLayout.setClipImageView(bitmap);
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }
}
