package com.ellerio.story72h.imagecache.loader.settings;

/**
 * @brief 缓存配置
 */
public class CacheSettings {
}
