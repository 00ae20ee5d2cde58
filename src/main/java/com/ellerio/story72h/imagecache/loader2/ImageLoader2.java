/*
 * Declares a static load(fileId, view, tag) whose empty body performs no work.
 */
package com.ellerio.story72h.imagecache.loader2;

import android.widget.ImageView;

/**
 * @brief 利用自定义的缓存功能
 */
public class ImageLoader2 {

    public static void load(long fileId, ImageView img, String tag) {
    }

}
