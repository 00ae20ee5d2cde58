/*
 * Opens TagCardActivity for a tapped image, passing the adapter's card list, this tag's id and
 * name, and the tapped position.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import com.ellerio.story72h.activity.TagCardActivity;
import com.ellerio.story72h.activity.TagInfo;
import com.ellerio.story72h.holder.SingleImageViewHolder;

import java.util.ArrayList;

class TagCardItemClickListener implements View.OnClickListener {

    final TagCardAdapter adapter;
    final SingleImageViewHolder holder;

    TagCardItemClickListener(TagCardAdapter tagCardAdapter, SingleImageViewHolder viewHolder) {
        this.adapter = tagCardAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        TagInfo tagInfo = new TagInfo();
        tagInfo.cards = (ArrayList) adapter.cards.clone();
        tagInfo.tagId = adapter.owner.tagId;
        tagInfo.total = 2;
        tagInfo.tagName = adapter.owner.tagName;
        // count takes the holder's adapter position at click time, which can be
        // RecyclerView.NO_POSITION (-1) while the item awaits a layout update.
        tagInfo.count = holder.getAdapterPosition();
        TagCardActivity.start(tagInfo, adapter.owner.getActivity());
    }
}
