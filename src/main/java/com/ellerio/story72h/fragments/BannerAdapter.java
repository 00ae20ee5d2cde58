/*
 * Feeds the home banner's RecyclerView from the owner adapter's hotTags list, one item per tag,
 * filling each holder's title and cover from the tag at its position.
 */
package com.ellerio.story72h.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.discover.DiscoverHotTag;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.imagecache.ImageCacheManager;
import com.ellerio.story72h.util.ImageLoadHelper;

/**
 * 热门轮播适配器
 */
class BannerAdapter extends RecyclerView.Adapter<PhotoViewHolder>
{
  final HomeFeedAdapter owner;  // 首页所用的适配器

  public BannerAdapter(HomeFeedAdapter owner)
  {
    this.owner = owner;
  }

  @Override
  public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int type)
  {
    // The layout is inflated with a null parent; the RecyclerView attaches the item itself.
    View view = LayoutInflater.from(owner.context).inflate(R.layout.card_header_banner_item, null);
    PhotoViewHolder viewHolder = new PhotoViewHolder(this, view);
    // The listener gets the holder itself and is attached once per holder, not on every bind.
    viewHolder.cover.setOnClickListener(new TagItemClickListener(this, viewHolder));

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(PhotoViewHolder holder, int position)
  {
    // With no list there is nothing to bind; getItemCount also returns 0 then.
    if (null == owner.hotTags)
    {
      return;
    }
    // 标签信息
    DiscoverHotTag tag = owner.hotTags.get(position);
    holder.title.setText(tag.name);
    // 卡片信息
    CardInfo card = tag.cardInfo;
    // A tag without a card shows its title and an empty cover.
    if (null == card)
    {
      // Clearing the image key, dropping the view from the cache manager's key map and removing
      // the drawable keep a recycled holder from showing the previous tag's cover.
      holder.cover.setTag(ImageCache.TAG_KEY, null);
      ImageCacheManager.getViewKeys().remove(holder.cover);
      holder.cover.setImageDrawable(null);
      return;
    }
    // 显示封面图片
    String id = card.file_id + "";
    // The numeric file_id becomes the string cache key, e.g. 42 gives "42".
    ImageCache.display(id, DownloadFileEngine.ImageSizeType.small, card.fileTransferUrls, holder.cover,
        ImageLoadHelper.getMemoryCacheOptions());
  }

  @Override
  public int getItemCount()
  {
    return owner.hotTags == null ? 0 : owner.hotTags.size();
  }
}
