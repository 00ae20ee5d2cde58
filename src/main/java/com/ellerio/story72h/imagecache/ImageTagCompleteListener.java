/*
 * Keeps an ImageView's TAG_KEY tag in step with a load that ImageCache starts from an existing
 * cache file. A cancelled or failed load clears the tag, so the next display call for that key
 * reloads instead of treating the view as current. A completed load writes the key back. The
 * callbacks act on the ImageView given at construction, not on their view argument.
 */
package com.ellerio.story72h.imagecache;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageTagCompleteListener extends SimpleImageLoadingListener {

        final ImageView imageView;
        final String cacheKey;

        ImageTagCompleteListener(ImageView imageView, String cacheKey){
            this.imageView = imageView;
            this.cacheKey = cacheKey;
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            imageView.setTag(ImageCache.TAG_KEY, null);
        }


        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            imageView.setTag(ImageCache.TAG_KEY, null);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            imageView.setTag(ImageCache.TAG_KEY, cacheKey);
        }

}
