/*
 * Card grid adapter built on CardListAdapter2 that shows each card's small image. It gives
 * position cards.size() type 11 and every other position type 9. Type-9 holders are built here
 * with a click listener that opens NewestCardActivity, and other types come from the base class.
 * refreshCardIds replaces CardCache's loadedIds with the current cards' file ids just before that
 * activity opens.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.ArrayList;

/**
 * 最新图片的适配器
 */
public class NewestCardAdapter extends CardListAdapter2 {

    public NewestCardAdapter(Context ctx, ArrayList<CardInfo> data) {
        super(ctx, data);
    }

    @Override
    int getLayoutType() {
        return 1;
    }

    @Override
    public TypedViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type 9 uses layout_card_list_add, and its single image gets an AddCardClickListener.
        if (type == 9) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_card_list_add, null);
            TypedViewHolder holder = new TypedViewHolder(view, 9);
            holder.singleImage.setOnClickListener(new AddCardClickListener(this, holder));
            return holder;
        }
        return super.onCreateViewHolder(parent, type);
    }

    /**
     * Clears the set and then refills it, so afterwards it holds only the current cards' file ids.
     */
    final void refreshCardIds() {
        CardCache.getInstance().loadedIds.clear();
        for (CardInfo card : cards) {
            CardCache.getInstance().loadedIds.add(card.file_id);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 6 cards, positions 0 to 5 are type 9 and position 6 is type 11.
        return position == cards.size() ? 11 : 9;
    }

    @Override
    public void bindCard(TypedViewHolder holder, int position) {
        // The row at cards.size() has no card, so nothing is bound there.
        if (position == cards.size()) return;
        CardInfo card = cards.get(position);
        ImageView view = holder.singleImage;
        // The string of file_id is the cache key for the small image.
        ImageCache.display("" + card.file_id, ImageSizeType.small, card.fileTransferUrls, view, ImageLoadHelper.getMemoryCacheOptions());
    }
}
