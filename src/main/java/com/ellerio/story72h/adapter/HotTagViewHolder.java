/*
 * Looks up the hot-tag tile views and sizes them from the configured card width.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellerio.story72h.R;
import com.ellerio.story72h.util.CardSizeConfig;

class HotTagViewHolder extends RecyclerView.ViewHolder {
	final HotTagAdapter adapter;
	ImageView cover;
	TextView title;
	View container;

	public HotTagViewHolder(HotTagAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		cover = ButterKnife.findById(itemView, R.id.cover);
		title = ButterKnife.findById(itemView, R.id.title);
		container = ButterKnife.findById(itemView, R.id.container);

		// Cover width, cover height and container height all use cardWidth / 4 with integer
		// division; for example, a card width of 1080 gives 270. The title's maximum width is
		// capped at the same value.
		int hotTagItemSize = CardSizeConfig.cardWidth / 4;
		ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
		layoutParams.height = hotTagItemSize;
		layoutParams.width = hotTagItemSize;
		title.setMaxWidth(hotTagItemSize);
		container.getLayoutParams().height = hotTagItemSize;
	}
}
