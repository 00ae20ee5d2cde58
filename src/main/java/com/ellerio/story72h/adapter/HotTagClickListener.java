/*
 * Opens the tag detail screen for the tapped hot tag, or shows a short toast when that tag has no
 * id.
 */
package com.ellerio.story72h.adapter;

import android.view.View;
import android.widget.Toast;

import com.ellerio.story72h.activity.TagDetailActivity2;
import com.ellerio.story72h.activity.TagDetailParams;
import com.ellerio.story72h.bean.discover.DiscoverHotTag;

class HotTagClickListener implements View.OnClickListener {
	final HotTagAdapter adapter;
	final HotTagViewHolder holder;

	HotTagClickListener(HotTagAdapter adapter, HotTagViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		int position = holder.getAdapterPosition();
		// -1 is RecyclerView.NO_POSITION, for example while the item is being removed, and the tap
		// is ignored in that case.
		if (position == -1) return;
		DiscoverHotTag hotTag = adapter.owner.hotTags.get(position);
		if (hotTag.tagId == null) {
			Toast.makeText(adapter.owner.context, "获取标签条目ID失败", Toast.LENGTH_SHORT).show();
		} else {
			// Passes both the tag id and the tag name to TagDetailActivity2 through a params
			// object.
			TagDetailParams params = new TagDetailParams();
			params.tagId = hotTag.tagId;
			params.tagName = hotTag.name;
			TagDetailActivity2.start(adapter.owner.context, params);
		}
	}
}
