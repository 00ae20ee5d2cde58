/*
 * Grid card adapter for one user's tag list. It builds its own single-image holder for view type
 * 0, whose image opens TagCardActivity, and leaves every other view type to the base adapter.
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

class TagCardAdapter extends BaseGridCardAdapter {

    final TagCardFragment owner;


    public TagCardAdapter(TagCardFragment owner, Activity activity, ArrayList cardInfos) {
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
                // One listener is made per holder and reads the holder's adapter position at click
                // time, so a recycled holder still reports the card that was tapped.
                imageHolder.image.setOnClickListener(new TagCardItemClickListener(this, imageHolder));
                break;
            default:
                viewHolder = super.createCardViewHolder(group, viewType);
                break;
        }
        return viewHolder;
    }


}
