/*
 * Holds the name and count text views of one recycled tag result row.
 */
package com.ellerio.story72h.fragments.search;

import android.widget.TextView;

class TagViewHolder
{
    final TagResultAdapter adapter;
    /**
     * 标签
     */
    public TextView nameView;
    /**
     * 内容数量
     */
    public TextView countView;


    TagViewHolder(TagResultAdapter adapter)
    {
        this.adapter = adapter;
    }
}
