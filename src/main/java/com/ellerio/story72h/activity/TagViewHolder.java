/*
 * Row holder for TagSearchAdapter that caches a result row's name TextView so recycled rows reuse
 * it.
 */
package com.ellerio.story72h.activity;

import android.widget.TextView;

class TagViewHolder {
    // 调用该类的类的引用
    final TagSearchAdapter adapter;

    TagViewHolder(TagSearchAdapter adapter) {
        this.adapter = adapter;
    }

    // 对应的TextView对象
    public TextView nameView;
}
