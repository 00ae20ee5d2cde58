/*
 * PhotoView subclass marked with the empty CacheView interface that adds no behaviour. All three
 * constructors forward unchanged; the AttributeSet ones serve XML inflation and styles.
 */
package com.ellerio.story72h.imagecache.view;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * @brief 可放大的缓存图片控件
 */
public class CachePhotoView extends PhotoView implements CacheView {

    public CachePhotoView(Context context) {
        super(context);
    }

    public CachePhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CachePhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
}
