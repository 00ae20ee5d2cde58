/*
 * RecyclerView adapter that renders system notices from the list given to its constructor. Each
 * row shows a date-time subtitle and an optional thumbnail from the image cache. It also shows the
 * notice text with links, and, when the item has a url, an image span and highlighting supplied by
 * the activity. Rows without text are hidden, and each row's container gets a TagItemClickListener
 * built for its item.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.TimeUtils;

import java.util.List;

public class SystemNoticeAdapter extends RecyclerView.Adapter<ItemViewHolder> {

	final SytemNoticeActivity activity;

	Context context;
	/**
	 * Kept as the passed reference, so changes made to the caller's list appear after
	 * notifyDataSetChanged.
	 */
	private List<SystemNoticeItem> items;

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	/**
	 * items is a raw List; bindHolder reads each element as a SystemNoticeItem.
	 */
	public SystemNoticeAdapter(SytemNoticeActivity activity, Context context, List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
		// Inflating with a null root means the row root's layout_ attributes are not resolved
		// against the RecyclerView.
		View view = View.inflate(context, R.layout.system_notice_item_view, null);
		ItemViewHolder holder = new ItemViewHolder(SystemNoticeAdapter.this, view);
		return holder;
	}

	public void bindHolder(ItemViewHolder holder, int position) {
		SystemNoticeItem item = items.get(position);

		// Visibility is reset first because a recycled holder may still be GONE from a text-less
		// item bound earlier.
		holder.container.setVisibility(View.VISIBLE);
		// 列表的最后一条不要分割线
		holder.divider.setVisibility(items.size() > 0 && position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
		// The subtitle formats the item's fileId value with both formatDate and formatTime, joined
		// by a space.
		holder.subtitle.setText(TimeUtils.formatDate(item.getFileId()) + " " + TimeUtils.formatTime(item.getFileId()));

		// 有图片时显示小图
		if (item.getMediaId() != null) {
			holder.image.setVisibility(View.VISIBLE);
			// The thumbnail is keyed by the media id at small size; transferUrls may still be null
			// until the file-info callback fills them.
			ImageCache.display("" + item.getMediaId(), DownloadFileEngine.ImageSizeType.small, item.getTransferUrls(), holder.image, ImageLoadHelper.getMemoryCacheOptions());
		} else {
			holder.image.setVisibility(View.GONE);
		}

		holder.container.setOnClickListener(new TagItemClickListener(SystemNoticeAdapter.this, item));

		// 设置通知文字，没有文字时隐藏该条
		String text = item.getText();
		if (!TextUtils.isEmpty(text)) {
			SpannableString span = new SpannableString(text);
			activity.linkifyUrl(text, span);
			// With a url, insertImageSpan's returned span replaces the linkified one; without a
			// url, the linkified span is kept.
			span = !TextUtils.isEmpty(item.url) ? activity.insertImageSpan(span, item.url, text)
					: span;
			if (!TextUtils.isEmpty(item.url)) {
				activity.highlightAll(text, span, item.url, 0, item.getExtraId());
			}
			holder.title.setText(span);
		} else {
			// A text-less row collapses entirely but still counts in getItemCount.
			holder.container.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
