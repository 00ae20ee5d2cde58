/*
 * Grid card adapter for a tag's public card list. View type 0 gets a single-image holder whose
 * image opens TagCardActivity through TagPublicCardItemClickListener, and every other view type
 * falls back to the base adapter.
 */
package com.ellerio.story72h.fragments;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.adapter.BaseGridCardAdapter;
import com.ellerio.story72h.holder.BaseCardViewHolder;
import com.ellerio.story72h.holder.SingleImageViewHolder;

import java.util.ArrayList;

class TagPublicCardAdapter extends BaseGridCardAdapter {

    final TagPublicCardFragment owner;


    public TagPublicCardAdapter(TagPublicCardFragment owner, Activity activity, ArrayList cardInfos) {
        super(activity, cardInfos);
        this.owner = owner;

    }

    @Override
    public BaseCardViewHolder createCardViewHolder(ViewGroup group, int viewType) {

        BaseCardViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                SingleImageViewHolder imageHolder = new SingleImageViewHolder(LayoutInflater.from(owner.getActivity()).inflate(R.layout.list_item_single_image_card, null));
                viewHolder = imageHolder;
                // The listener keeps the holder rather than a fixed position, so a recycled holder
                // reports its current adapter position on click.
                imageHolder.image.setOnClickListener(new TagPublicCardItemClickListener(this, imageHolder));
                break;
            default:
                viewHolder = super.createCardViewHolder(group, viewType);
                break;
        }
        return viewHolder;
    }


}
