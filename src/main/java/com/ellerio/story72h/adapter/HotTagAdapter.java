/*
 * Binds the owner's hot-tag list into square cover tiles with titles. Each holder gets one
 * HotTagClickListener on its cover, which reads the tag at click time through the holder's adapter
 * position.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.discover.DiscoverHotTag;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;

class HotTagAdapter extends RecyclerView.Adapter<HotTagViewHolder> {
	final HomeBannerAdapter owner;

	public HotTagAdapter(HomeBannerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public HotTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(owner.context).inflate(R.layout.item_hot_tag, null);
		HotTagViewHolder holder = new HotTagViewHolder(this, itemView);
		// The listener is attached once, when the holder is created, and still works after
		// recycling because it resolves the position on click.
		holder.cover.setOnClickListener(new HotTagClickListener(this, holder));
		return holder;
	}

	@Override
	public void onBindViewHolder(HotTagViewHolder holder, int position) {
		// A null hotTags list leaves the holder unbound; getItemCount returns 0 in that case.
		if (owner.hotTags != null) {
			DiscoverHotTag hotTag = owner.hotTags.get(position);
			holder.title.setText(hotTag.name);
			CardInfo cardInfo = hotTag.cardInfo;
			// Tags without card info skip image loading entirely.
			if (cardInfo != null) {
				// Converts the numeric file id into a string key for ImageCache and requests the
				// small image size with memory-cache options.
				ImageCache.display("" + cardInfo.file_id, DownloadFileEngine.ImageSizeType.small, cardInfo.fileTransferUrls, holder.cover, ImageLoadHelper.getMemoryCacheOptions());
			}
		}
	}

	@Override
	public int getItemCount() {
		return owner.hotTags == null ? 0 : owner.hotTags.size();
	}
}
