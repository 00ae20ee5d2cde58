/*
 * Keeps arbitrary objects in memory under generated long keys: put stores an object and returns
 * its key, and pop returns that object once and drops it, so a later pop with the same key yields
 * null.
 */
package com.ellerio.story72h.util;

import android.util.LongSparseArray;

/**
 * 在内存中暂存对象，通过生成的主键存取
 */

public class DataCache {


    public static final String KEY = "DataCache_Key_Id";

    DataCache(){}

    /**
     * Returns InstanceHolder.instance; the constructor is package-private, so code outside this
     * package gets a DataCache only through this method.
     */
    public static DataCache getInstance() {
        return InstanceHolder.instance;
    }


    private LongSparseArray<Object> objects;

    private long nextKey;

    {
        objects = new LongSparseArray<>();
        nextKey = 0L;
    }

    /**
     * 往内存中保存一个对象
     * @param object 待被保存的对象
     * @return 保存对象时候所关联的主键，以便以后获取该对象
     */
    public long put(Object object) {
        long k = generateKey();
        // append is cheapest when k exceeds every stored key, which holds until the counter wraps;
        // after wrapping, a smaller key is still stored correctly.
        objects.append(k, object);
        return k;
    }

    /**
     * 根据主键取出并移除保存在内存中的对象
     * 如果这个主键没有关联的对象，那么返回null
     * @param key 主键
     * @return 该主键所关联的对象
     */
    public Object pop(long key) {
        // Returns null when nothing is stored under key; remove on an absent key changes nothing.
        Object object = objects.get(key);
        objects.remove(key);
        return object;
    }

    // 到达Long.MAX_VALUE后从0重新开始
    private long generateKey() {
        // Long.MAX_VALUE is never handed out: the counter resets before reaching it, so keys run
        // from 0 to MAX_VALUE-1 and then start at 0 again.
        if (nextKey == Long.MAX_VALUE) {
            nextKey = 0L;
        }
        // Post-increment returns the current value, e.g. the first call returns 0 and leaves
        // nextKey at 1.
        return nextKey++;
    }
}
