package com.ellerio.story72h.imagecache;

import android.widget.ImageView;

/**
 * 图片展示的回调接口
 */
public abstract class ImageDisplayCallback {

    /**
     * 图片展示回调方法。
     * @param ivTarget 图片加载的目标View。目标不是ImageView时为null。
     * @param cacheKey 缓存文件的key。
     */
    public abstract void onImageDisplayed(ImageView ivTarget, String cacheKey);
}
