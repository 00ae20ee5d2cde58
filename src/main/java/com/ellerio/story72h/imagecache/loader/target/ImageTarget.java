package com.ellerio.story72h.imagecache.loader.target;

import android.widget.ImageView;

/**
 * @brief 与某种图片UI相关的任务
 */
public interface ImageTarget {

    /** 获取该Target上设置的图片View **/
    ImageView getImageView();

    /** 设置该Target图片是否已经加载成功 **/
    void setLoaded(boolean loaded);

    /** 获取该Target的图片加载路径 **/
    String getUrl();

    /** 获取与该Target绑定的额外数据，用于分辨该Target或者其外联参数 **/
    Object getTag();

    /** 释放该Target **/
    void release();
}
