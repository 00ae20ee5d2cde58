/*
 * Binds a list of recommended users to rows with an avatar, name, follow state, description and up
 * to four file thumbnails. Each bind builds new listeners from the current bean, because holders
 * are recycled across positions. The follow button and the followed icon both reflect the bean's
 * relation, which AttentionClickListener updates on tap. Thumbnails come from the bean's list of
 * file maps, and each slot uses the key returned by firstUserId.
 */
package com.ellerio.story72h.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecommendedAttentionAdapter extends RecyclerView.Adapter<RecommendedViewHolder> {
    /**
     * Read by RecommendedUserClickListener to start the user home page.
     */
    Context context;
    private List<RecommendedAttentionBean> attentionList;

    public RecommendedAttentionAdapter(Activity context, List<RecommendedAttentionBean> attentionList) {
        this.context = context;
        this.attentionList = attentionList;
    }

    public RecommendedViewHolder createAttentionViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored; every row uses the same layout.
        View mRootView = View.inflate(context, R.layout.item_user_attention, null);
        return new RecommendedViewHolder(this,mRootView);
    }

    public void bindAttention(RecommendedViewHolder holder, int position) {
        final RecommendedAttentionBean bean = attentionList.get(position);
        // An empty icon shows the default avatar.
        ImageLoadHelper.getInstance().displayAvatar(bean.getIcon(), holder.avatar);
        // A new listener on each bind captures this position's bean, so a recycled holder never
        // opens a previous user.
        holder.avatar.setOnClickListener(new RecommendedUserClickListener(this,bean));
        holder.nameText.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        // Relation 0 shows the follow button; any other value, such as the 1 written by
        // AttentionClickListener, shows the followed icon.
        if (bean.getRelation() == 0) {
            holder.followLayout.setVisibility(View.VISIBLE);
            holder.followedIcon.setVisibility(View.GONE);
        } else {
            holder.followLayout.setVisibility(View.GONE);
            holder.followedIcon.setVisibility(View.VISIBLE);
        }
        holder.followLayout.setOnClickListener(new AttentionClickListener(this,holder,bean));

        holder.followedIcon.setOnClickListener(new RecommendedAttentionClickListener(this,holder,bean));

        // An empty or null description hides the text view, so no old text remains from a recycled
        // row.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(bean.getDescription());
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        // Each list entry maps a Long id to its file URLs. Entries 0 to 3 fill the like, comment,
        // share and more icons in order, and any further entries are ignored. For example, two
        // entries fill the like and comment icons and hide share and more. An empty map
        // in a slot hides that icon.
        List<Map<Long, List<FileTransferUrl>>> dataMap = bean.getFile_transfer_url();
        // A null or empty list hides the whole action bar; otherwise slot 0 is always checked, and
        // later slots only when the list is long enough.
        if (dataMap != null && dataMap.size() > 0) {
            holder.actionBar.setVisibility(View.VISIBLE);
            // The same key reads back the slot's URL list, and its string form is the cache key
            // for a small-size image.
            Long keyId0 = firstUserId(dataMap.get(0));
            if (keyId0 != null) {
                holder.likeIcon.setVisibility(View.VISIBLE);
                ImageCache.display(String.valueOf(keyId0), DownloadFileEngine.ImageSizeType.small, dataMap.get(0).get(keyId0), holder.likeIcon, ImageLoadHelper.getMemoryCacheOptions());
            } else {
                holder.likeIcon.setVisibility(View.GONE);
            }
            // Each later slot repeats the slot 0 steps, and a slot past the end of the list hides
            // its icon, so a recycled row keeps no icons from a longer list.
            if (dataMap.size() > 1) {
                Long keyId1 = firstUserId(dataMap.get(1));
                if (keyId1 != null) {
                    holder.commentIcon.setVisibility(View.VISIBLE);
                    ImageCache.display(String.valueOf(keyId1), DownloadFileEngine.ImageSizeType.small, dataMap.get(1).get(keyId1), holder.commentIcon, ImageLoadHelper.getMemoryCacheOptions());
                } else {
                    holder.commentIcon.setVisibility(View.GONE);
                }
            } else {
                holder.commentIcon.setVisibility(View.GONE);
            }
            if (dataMap.size() > 2) {
                Long keyId2 = firstUserId(dataMap.get(2));
                if (keyId2 != null) {
                    holder.shareIcon.setVisibility(View.VISIBLE);
                    ImageCache.display(String.valueOf(keyId2), DownloadFileEngine.ImageSizeType.small, dataMap.get(2).get(keyId2), holder.shareIcon, ImageLoadHelper.getMemoryCacheOptions());
                } else {
                    holder.shareIcon.setVisibility(View.GONE);
                }
            } else {
                holder.shareIcon.setVisibility(View.GONE);
            }
            if (dataMap.size() > 3) {
                Long keyId3 = firstUserId(dataMap.get(3));
                if (keyId3 != null) {
                    holder.moreIcon.setVisibility(View.VISIBLE);
                    ImageCache.display(String.valueOf(keyId3), DownloadFileEngine.ImageSizeType.small, dataMap.get(3).get(keyId3), holder.moreIcon, ImageLoadHelper.getMemoryCacheOptions());
                } else {
                    holder.moreIcon.setVisibility(View.GONE);
                }
            } else {
                holder.moreIcon.setVisibility(View.GONE);
            }
        } else {
            holder.actionBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecommendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAttentionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecommendedViewHolder holder, int position) {
        bindAttention(holder, position);
    }

    /**
     * Returns the key of the first entry in the map's iteration order, or null for an empty map;
     * when there are several keys, which one comes first depends on the map type.
     */
    private Long firstUserId(Map<Long, List<FileTransferUrl>> map) {
        Set<Map.Entry<Long, List<FileTransferUrl>>> entrySet = map.entrySet();
        Iterator<Map.Entry<Long, List<FileTransferUrl>>> iterator = entrySet.iterator();
        if (iterator.hasNext()) {
            Map.Entry<Long, List<FileTransferUrl>> entry = iterator.next();
            return entry.getKey();
        }

        return null;
    }


    @Override
    public int getItemCount() {
        return attentionList.size();
    }
}
