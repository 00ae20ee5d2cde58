/*
 * RecyclerView adapter for the tag list, with one row per TagGroupItem holding a header, three
 * icon slots and a loading footer. Binding shows or hides the header and shows the footer only on
 * the last row while showFooter is set. It then loads the icons and attaches click listeners. Icon
 * clicks come back to openTagCards, which gathers cached cards for the tag and starts
 * TagCardActivity; header clicks go to TagHeaderClickListener. The groups list is held by
 * reference and read on each call, so getItemCount follows its current size.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.hotfile.IconLists;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.view.cardview.OTImageView;

import java.util.ArrayList;
import java.util.List;

public class TagGroupAdapter extends RecyclerView.Adapter<TagGroupViewHolder> {
    Context context;

    private List<TagGroupItem> groups;
    final LookAtAllActivity activity;

    /**
     * Set by the scroll listeners and cleared by the refresh tasks. While it is true, the last row
     * shows its footer and further stops at the bottom start no load.
     */
    public boolean showFooter = false;

    @Override
    public TagGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TagGroupViewHolder holder, int position) {
        bindGroup(holder, position);
    }

    TagGroupAdapter(LookAtAllActivity activity, Context context, List groups) {
        this.activity = activity;
        this.context = context;
        this.groups = groups;
    }

    public TagGroupViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params from XML are not applied against
        // the RecyclerView.
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.idea_tag_list_item, null);
        TagGroupViewHolder tagGroupViewHolder = new TagGroupViewHolder(this, itemView);
        return tagGroupViewHolder;
    }


    public void bindGroup(TagGroupViewHolder holder, int position) {
        TagGroupItem group = groups.get(position);

        List<IconLists> icons = group.getIcons();

        // A hidden group shows no header, and the same flag makes openTagCards shift the card
        // index by 3.
        if (group.getHidden()) {
            holder.header.setVisibility(View.GONE);
        } else {
            holder.header.setVisibility(View.VISIBLE);
            holder.title.setText(group.getTagName());
        }

        // Only the last position shows the footer. Every other row hides it explicitly, because
        // holders are reused across positions.
        if (showFooter && position == groups.size() -1) {
            holder.footer.setVisibility(View.VISIBLE);
        } else {
            holder.footer.setVisibility(View.GONE);
        }

        if (icons != null) {
            for (int i = 0; i < icons.size(); i++) {
                IconLists iconLists = icons.get(i);
                loadIcon(holder, iconLists.getFileId(), iconLists.getFileTransferUrls(), i);
            }
            // Slots past the last icon are still passed to loadIcon with id 0 and no URLs, so all
            // three slots are rebound on every bind. With one icon, slots 1 and 2 get this reset.
            for (int i = icons.size(); i < 3; i++) {
                loadIcon(holder, 0, null, i);
            }

            // 点击事件 开启卡片列表
            holder.icon1.setOnClickListener(new FirstIconClickListener(this, icons, group));
            holder.icon2.setOnClickListener(new SecondIconClickListener(this, icons, group));
            holder.icon3.setOnClickListener(new ThirdIconClickListener(this, icons, group));
        } else {
            // Without an icon list, the listeners are removed so that taps on a reused row do
            // nothing.
            holder.icon1.setOnClickListener(null);
            holder.icon2.setOnClickListener(null);
            holder.icon3.setOnClickListener(null);
            for (int i = 0; i < 3; i++) {
                loadIcon(holder, 0, null, i);
            }
        }

        // 打开话题详情页面
        holder.header.setOnClickListener(new TagHeaderClickListener(this, group));
    }

    /**
     * Builds the card list by matching groups on tag name, not tag id, so every group with that
     * name adds cards. Icons whose file id is not in CardCache are skipped.
     */
    void openTagCards(int position, boolean fromTop, long tagId, String tagName) {
        List<CardInfo> cards = new ArrayList<>();
        for (TagGroupItem group : groups) {
            if (!TextUtils.isEmpty(group.getTagName()) && group.getTagName().equals(tagName)) {
                for (IconLists iconLists : group.getIcons()) {
                    CardInfo cardInfo = CardCache.getInstance().cardInfos.get(iconLists.getFileId());
                    if (cardInfo != null) {
                        cards.add(cardInfo);
                    }
                }
            }
        }
        // count is the start index handed on: position for a visible header, or position + 3 when
        // fromTop, which callers fill from the group's hidden flag. The third icon gives 2 or 5.
        int count = position;
        if (fromTop) {
            count = position + 3;
        }

        TagInfo tagInfo = new TagInfo();
        tagInfo.count = count;
        tagInfo.tagId = tagId;
        tagInfo.tagName = tagName;
        tagInfo.total = 1;
        // A shallow copy is handed over: TagInfo gets its own list object, but it holds the same
        // CardInfo instances.
        tagInfo.cards = (ArrayList)((ArrayList<CardInfo>)cards).clone();

        TagCardActivity.start(tagInfo, activity);
    }

    /**
     * Maps slots 0 to 2 to icon1 to icon3 and ignores any other slot. The id becomes the string
     * key for ImageCache, loaded at small size with memory-cache options.
     */
    private void loadIcon(TagGroupViewHolder holder, long iconId, List<FileTransferUrl> urls, int position) {
        OTImageView imageView = null;
        if (position == 0) {
            imageView = holder.icon1;
        } else if (position == 1) {
            imageView = holder.icon2;
        } else if (position == 2) {
            imageView = holder.icon3;
        }

        if (imageView != null) {
            ImageCache.display(iconId + "", DownloadFileEngine.ImageSizeType.small, urls, imageView, ImageLoadHelper.getMemoryCacheOptions());
        }
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
