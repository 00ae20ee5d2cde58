package com.ellerio.story72h.imagecache;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * After a load, the ImageView's tag under key ImageCache.TAG_KEY holds the cacheKey of the image
 * it loaded. A cancel or failure sets that tag to null.
 */
final class TagSetListener extends SimpleImageLoadingListener {
	final ImageView	target;
    final String	cacheKey;

    TagSetListener(ImageView target, String cacheKey) {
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
        target.setTag(ImageCache.TAG_KEY, this.cacheKey);
    }
}
