package com.ellerio.story72h.imagecache;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Used for freshly downloaded images. On success the ImageView's tag under key
 * ImageCache.TAG_KEY holds this cacheKey, and a cancel or failure sets it to null.
 */
class DownloadTagListener extends SimpleImageLoadingListener {
    final ImageView target;
    final String cacheKey;
    final DownloadCallback outer;

    DownloadTagListener(DownloadCallback outer, ImageView target, String cacheKey) {
        this.outer = outer;
        this.target = target;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        target.setTag(ImageCache.TAG_KEY, null);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        target.setTag(ImageCache.TAG_KEY, null);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        target.setTag(ImageCache.TAG_KEY, cacheKey);
    }
}
