/*
 * Image-load listener that stops the loader's display task for a view whose image failed to load.
 */
package com.ellerio.story72h.util;

import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class CancelOnFailListener extends SimpleImageLoadingListener {
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (view == null) {
            return;
        }
        // The view must be an ImageView, since the cast fails otherwise.
        ImageLoader.getInstance().cancelDisplayTask((ImageView) view);
    }
}
