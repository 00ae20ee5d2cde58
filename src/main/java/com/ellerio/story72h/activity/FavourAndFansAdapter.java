/*
 * RecyclerView adapter for the likes and follows list, one row per FileTransferInfo. Each bind
 * sets the avatar, a title of a shortened name plus a like or follow suffix, and a date and time
 * string. It also shows an optional story thumbnail and attaches listeners that open the user's
 * home page or the story details. The name comes from localPath, the time from fileSize, the story
 * key from modifyTime and the event kind from status.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.TimeUtils;

import java.util.List;

public class FavourAndFansAdapter extends RecyclerView.Adapter<FavourAndFansViewHolder> {

    private static final String likedSuffix = " 赞了";
    private static final String followedSuffix = " 关注了你";
    private static final int MAX_TITLE_LENGTH = 15;
    final FavourAndFansActivity activity;
    /**
     * Held by reference; the adapter only reads it.
     */
    private List<FileTransferInfo> items;
    Context context;

    public FavourAndFansAdapter(FavourAndFansActivity baseActivity, Context context, List<FileTransferInfo> items) {
        activity = baseActivity;
        this.context = context;
        this.items = items;
    }

    @Override
    public FavourAndFansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater applies no layout params from the row's
        // root element.
        final View view = View.inflate(context, R.layout.list_item_simple_love_fans, null);
        FavourAndFansViewHolder holder = new FavourAndFansViewHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FavourAndFansViewHolder holder, int position) {
        FileTransferInfo info = items.get(position);
        // 显示头像链接
        ImageLoadHelper.getInstance().displayAvatar(info.getUrl(), holder.avatarView);
        // 标题(赞或关注)
        String name = info.getLocalPath();
        if (!TextUtils.isEmpty(name)) {
            // Names of 15 characters or more become their first 15 plus "...". A 20-character name
            // loses 5 characters, while an exactly 15-character name keeps all of them and still
            // gets "...".
            name = name.length() >= MAX_TITLE_LENGTH ?
                    name.substring(0, MAX_TITLE_LENGTH) + "..." : name;
        } else {
            name = "";
        }
        // Status 2 gives the like suffix; every other status gets the follow suffix.
        name += (info.getStatus() == 2) ? likedSuffix : followedSuffix;
        holder.nameView.setText(name);
        // 时间
        Long createAt = info.getFileSize();
        // The creation time, stored in fileSize, is shown as date, a space, then time.
        String createTime = TimeUtils.formatDate(createAt) + " " + TimeUtils.formatTime(createAt);
        holder.timeView.setText(createTime);
        // 显示故事图片
        Long modifyTime = info.getModifyTime();
        // Null and -1 both mean there is no story image.
        if (modifyTime != null && modifyTime != -1) {
            // The string form of modifyTime is the cache key, and the small size is taken from the
            // item's file URLs. FavourFileQueryCallback fills those URLs in when they are still
            // null.
            ImageCache.display("" + modifyTime, DownloadFileEngine.ImageSizeType.small, info.getFileUrls(),
                    holder.imageView, ImageLoadHelper.getMemoryCacheOptions());
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(new FavourItemStoryClickListener(this, info));
        } else { // 不显示图片
            // INVISIBLE keeps the image's space in the row, unlike GONE.
            holder.imageView.setVisibility(View.INVISIBLE);
            // Cleared because a recycled holder would otherwise keep a previous row's story
            // listener.
            holder.imageView.setOnClickListener(null);
        }
        // 头像点击跳转
        holder.avatarView.setOnClickListener(new FavourUserClickListener(this, info));
        // The avatar and the whole row both open the user's home page from the same fields.
        holder.container.setOnClickListener(new FavourFansClickListener(this, info));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
