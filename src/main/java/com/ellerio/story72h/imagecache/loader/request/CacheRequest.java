package com.ellerio.story72h.imagecache.loader.request;

/**
 * @brief 一次缓存请求
 */
public class CacheRequest {
}
