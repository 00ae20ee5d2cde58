/*
 * Grid adapter for TagNameCardFragment. View type 0 gets a single-image holder whose image click
 * opens the card viewer for the tag name; every other view type uses BaseGridCardAdapter's holder.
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

class TagNameCardAdapter extends BaseGridCardAdapter {
    final TagNameCardFragment fragment;

    public TagNameCardAdapter(TagNameCardFragment fragment, Activity activity, ArrayList<CardInfo> arrayList) {
        super(activity, arrayList);
        this.fragment = fragment;
    }

    @Override
    public BaseCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // One listener per holder. It reads the holder's adapter position at click time,
                // so a recycled holder opens the card it is showing now.
                SingleImageViewHolder holder = new SingleImageViewHolder(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_discover, null));
                holder.image.setOnClickListener(new TagNameCardClickListener(this, holder));
                return holder;
            default:
                return super.createCardViewHolder(parent, viewType);
        }
    }
}
