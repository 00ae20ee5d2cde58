/*
 * SubsamplingScaleImageView subclass marked with the empty CacheView interface. Both constructors
 * only forward to the library's own; the attribute-set one serves XML inflation.
 */
package com.ellerio.story72h.imagecache.view;

import android.content.Context;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * @brief 缓存长图
 */
public class CacheLargerImageView extends SubsamplingScaleImageView implements CacheView {

    // 应该看情况选择构造函数
    public CacheLargerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CacheLargerImageView(Context context) {
        super(context);
    }

}
