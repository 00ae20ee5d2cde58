/*
 * Handles a tap on a hot-tag item by opening TagDetailActivity2 with that tag's id and name. The
 * tag is read from the BannerAdapter owner's hotTags at the holder's adapter position; a tag
 * without an id shows a short toast instead.
 */
package com.ellerio.story72h.fragments;

import android.view.View;
import android.widget.Toast;

import com.ellerio.story72h.activity.TagDetailActivity2;
import com.ellerio.story72h.activity.TagDetailParams;
import com.ellerio.story72h.bean.discover.DiscoverHotTag;

class TagItemClickListener implements View.OnClickListener {
    final BannerAdapter adapter;
    final PhotoViewHolder holder;

    TagItemClickListener(BannerAdapter adapter, PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // RecyclerView returns -1 (NO_POSITION) while an item is being removed or a layout is
        // pending; such clicks are ignored. Otherwise the position indexes hotTags directly.
        if (pos != -1) {
            DiscoverHotTag tag = adapter.owner.hotTags.get(pos);
            if (tag.tagId == null) {
                Toast.makeText(adapter.owner.activity, "获取标签条目ID失败", Toast.LENGTH_SHORT).show();
            } else {
                TagDetailParams params = new TagDetailParams();
                params.tagId = tag.tagId;
                params.tagName = tag.name;
                TagDetailActivity2.start(adapter.owner.activity, params);
            }
        }
    }
}
