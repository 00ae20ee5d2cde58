/*
 * Keeps a process-wide memory cache of drawables keyed by a load id, reached through getInstance,
 * which returns the one instance held by BitmapCacheHolder. Entries are weak references, so a
 * cached drawable can be reclaimed by the garbage collector, and get then returns null.
 */
package com.ellerio.story72h;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 自定义item图片内存缓存
 */
public class BitmapCache {
    /**
     * LruCache with the default sizeOf counts each entry as one, so the 21st distinct put evicts
     * the least recently used key.
     */
    LruCache<String, WeakReference<BitmapDrawable>> cache = new LruCache<String, WeakReference<BitmapDrawable>>(20);

    /**
     * 获取实例
     *
     * @return 此类的实例
     */
    public static BitmapCache getInstance() {
        return BitmapCacheHolder.instance;
    }

    /**
     * 构造方法
     */
    BitmapCache() {
    }

    /**
     * 添加缓存
     *
     * @param loadId 加载的唯一标识
     * @param bd  图片
     */
    public void put(String loadId, BitmapDrawable bd) {
        // An empty or null id or a null drawable is ignored without error.
        if (TextUtils.isEmpty(loadId) || bd == null) {
            return;
        }
        cache.put(loadId, new WeakReference<BitmapDrawable>(bd));
    }

    /**
     * 获取一个图片
     *
     * @param loadId 加载的唯一标识
     * @return 获取到的图片
     */
    public BitmapDrawable get(String loadId) {
        // LruCache rejects a null key with a NullPointerException, so callers must not pass null
        // here.
        WeakReference<BitmapDrawable> wr = cache.get(loadId);
        // Null both when the id was never cached or was evicted, and when the weak reference has
        // been cleared.
        return wr == null ? null : wr.get();
    }


}
