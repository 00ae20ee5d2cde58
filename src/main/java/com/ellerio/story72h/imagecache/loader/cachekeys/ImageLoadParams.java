/*
 * Mutable holder grouping a key, a display target and a load listener with an ImageOptions
 * instance created per object.
 */
package com.ellerio.story72h.imagecache.loader.cachekeys;

import com.ellerio.story72h.imagecache.loader.ImageOptions;
import com.ellerio.story72h.imagecache.loader.target.ImageTarget;
import com.ellerio.story72h.imagecache.loader.target.LoadListener;

/**
 * @brief 图片加载配置
 */
public class ImageLoadParams {

    public final ImageOptions tracker = new ImageOptions();
    public String key;
    public ImageTarget target;
    public LoadListener listener;
}
