/*
 * Once the image loader reports the picture as displayed, this looks up the cached original-size
 * file for the current card and hands it to the full-image view as a file URI.
 */
package com.ellerio.story72h.activity;

import android.net.Uri;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.imagecache.ImageDisplayCallback;

import java.io.File;

class ShowFullImgImageLoader extends ImageDisplayCallback {

    final ShowFullImgActivity activity;

    ShowFullImgImageLoader(ShowFullImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageDisplayed(ImageView imageView, String url) {
        // The cache key is the card's file_id as a string; the url argument plays no part in the
        // lookup.
        File file = ImageCache.getCacheFile(String.valueOf(activity.cardInfo.file_id), DownloadFileEngine.ImageSizeType.origin);
        // When no cached file is found, the full-image view is left unchanged.
        if (file != null) {
            Uri uri = Uri.fromFile(file);
            if (uri != null) {
                activity.fullImg.setImage(ImageSource.uri(uri));
            }
        }
    }
}
