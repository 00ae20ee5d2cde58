/*
 * Shows one user's cards as a grid of small images on UserHomePageActivity, with a trailing row of
 * type 11 after the last card. Tapping a tile first runs refreshCardIds, which copies the cards
 * into CardCache under a key chosen from the activity's userType. UserHomeCardClickListener then
 * opens the detail screen at that card's index. The constructor casts its Activity to
 * UserHomePageActivity, so the adapter can only be built with that activity.
 */
package com.ellerio.story72h.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.UserHomePageActivity;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.ArrayList;

public class UserHomeCardAdapter extends CardListAdapter2 {
    /**
     * The view type of a grid tile, also returned as this adapter's layout type.
     */
    final static int LAYOUT_GRID_ITEM = 9;

    UserHomePageActivity activity;
    protected long userId;
    protected String userName;
    protected String userIcon;

    public UserHomeCardAdapter(Activity activity, ArrayList<CardInfo> cardInfos, String pUserName, String pUserIcon, long userId) {
        super(activity, cardInfos);
        this.activity = (UserHomePageActivity) activity;
        this.userName = pUserName;
        this.userIcon = pUserIcon;
        this.userId = userId;
    }

    @Override
    public TypedViewHolder createTypedViewHolder(ViewGroup parent, int viewType) {
        TypedViewHolder holder = null;
        if (viewType == LAYOUT_GRID_ITEM) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, null);
            holder = new TypedViewHolder(convertView, LAYOUT_GRID_ITEM);
            holder.singleImage.setOnClickListener(new UserHomeCardClickListener(this, holder));
        } else {
            holder = super.createTypedViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    int getLayoutType() {
        return LAYOUT_GRID_ITEM;
    }

    /**
     * Copies the current cards into CardCache before the detail screen opens. User type 0 uses
     * this user's id as the key, type 1 uses the activity's queryKey, and any other type uses "0".
     */
    final void refreshCardIds() {
        String userId = null;

        switch (activity.userType) {
            case 0:
                userId = this.userId + "";
                break;
            case 1:
                userId = activity.queryKey;
                break;
            default:

                userId = "0";
                break;
        }

        // The list for a key is created and stored on first use, so later lookups with the same
        // key find it.
        ArrayList<CardInfo> cardInfos = CardCache.getInstance().cardsByDate.get(userId);
        if (cardInfos == null) {
            cardInfos = new ArrayList<>();
            CardCache.getInstance().cardsByDate.put(userId, cardInfos);
        }
        // The cached list is cleared and refilled in place rather than replaced, so anything
        // holding that list object sees the new cards in the adapter's order.
        cardInfos.clear();
        for (CardInfo info : cards) {
            cardInfos.add(info);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position cards.size() is the trailing row; with 6 cards, positions 0 to 5 are tiles and
        // position 6 is type 11.
        return position == cards.size() ? 11 : LAYOUT_GRID_ITEM;
    }

    @Override
    public void bindCard(TypedViewHolder holder, int position) {
        // The trailing row has no card to bind.
        if (position == cards.size()) {
            return;
        }

        CardInfo info = cards.get(position);
        // A non-empty insParam is used as the image key; otherwise the file id is used as text, so
        // 1234 becomes "1234".
        ImageCache.display(TextUtils.isEmpty(info.insParam) ? info.file_id + "" : info.insParam,
                DownloadFileEngine.ImageSizeType.small, info.fileTransferUrls, holder.singleImage, ImageLoadHelper.getMemoryCacheOptions());
    }
}
