/*
 * Plain ImageView marked with the empty CacheView interface. Each constructor only forwards to the
 * matching ImageView constructor; the two-argument one serves XML inflation.
 */
package com.ellerio.story72h.imagecache.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * @brief 缓存图片控件
 */
public class CacheImageView extends ImageView implements CacheView {

    public CacheImageView(Context context) {
        super(context);
    }

    public CacheImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CacheImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
