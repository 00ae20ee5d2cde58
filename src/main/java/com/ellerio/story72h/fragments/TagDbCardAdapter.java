/*
 * Grid adapter for TagDbCardFragment. View type 0 gets a single-image holder whose image click
 * opens the tag's card viewer; every other view type uses BaseGridCardAdapter's holder.
 */
package com.ellerio.story72h.fragments;

import com.ellerio.story72h.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ellerio.story72h.adapter.BaseGridCardAdapter;
import com.ellerio.story72h.holder.BaseCardViewHolder;
import com.ellerio.story72h.holder.SingleImageViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

import java.util.ArrayList;

class TagDbCardAdapter extends BaseGridCardAdapter {
    final TagDbCardFragment fragment;

    public TagDbCardAdapter(TagDbCardFragment fragment, Activity activity, ArrayList<CardInfo> cards) {
        super(activity, cards);
        this.fragment = fragment;
    }

    @Override
    public BaseCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // Each holder gets its own listener that keeps the holder, so the clicked position
                // is read when the click happens, not when the holder was created.
                SingleImageViewHolder holder = new SingleImageViewHolder(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_discover, null));
                holder.image.setOnClickListener(new TagDbCardClickListener(this, holder));
                return holder;
            default:
                return super.createCardViewHolder(parent, viewType);
        }
    }
}
