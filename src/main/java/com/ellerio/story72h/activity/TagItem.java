/*
 * Serializable tag record whose identity is its name alone and whose natural order puts the most
 * recently used first. Both equals and hashCode use tagName, so a HashSet such as MyTagStore.mySet
 * holds one item per name, whatever its time.
 */
package com.ellerio.story72h.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 用户自定义的标签的代表的数据项的实体类
public class TagItem implements Serializable, Comparable {
    // 标签的名称
    @SerializedName("tag_name")
    public String tagName;

    // 标签上次使用的时间
    @SerializedName("last_use_time")
    public long lastUseTime;

    @Override
    public int compareTo(Object another) {
        // 比较上次使用标签的时间
        return compareLastUse((TagItem) another);
    }

    /*比较两个TagItem是否相同，当tagName的值相同的时候就认为两个TagItem相等*/
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TagItem item = (TagItem) obj;
        return tagName.equals(item.tagName);
    }

    /* 主要是把TagItem的HashCode设置为标签名的HashCode值 */
    @Override
    public int hashCode() {
        return tagName.hashCode();
    }

    /* 在TagItem中，当前的上次使用的时间大于传入的TagItem的LastUse，返回-1，小于返回1，否则返回0*/
    public int compareLastUse(TagItem other) {
        // For example, times 200 and 100 give -1, so the item used at 200 comes first in an
        // ascending sort.
        if (lastUseTime > other.lastUseTime) {
            return -1;
        } else if (lastUseTime < other.lastUseTime) {
            return 1;
        }
        // 两者相等被认为返回0
        return 0;
    }
}
