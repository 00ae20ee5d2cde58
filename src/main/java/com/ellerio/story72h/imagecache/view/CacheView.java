package com.ellerio.story72h.imagecache.view;

/**
 * @brief 缓存UI
 */
public interface CacheView {
}
