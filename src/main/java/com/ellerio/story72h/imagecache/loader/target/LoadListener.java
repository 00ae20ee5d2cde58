package com.ellerio.story72h.imagecache.loader.target;

/**
 * @brief 图片缓存事件的监听器
 */
public interface LoadListener {

    /** 加载完成事件 **/
    void onComplete(boolean fromCache);

    /** 加载进度事件 **/
    void onProgress(float progress);
}
