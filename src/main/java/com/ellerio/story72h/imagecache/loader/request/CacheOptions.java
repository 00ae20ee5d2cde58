package com.ellerio.story72h.imagecache.loader.request;

/**
 * @brief 缓存选项
 */
public class CacheOptions {
}
