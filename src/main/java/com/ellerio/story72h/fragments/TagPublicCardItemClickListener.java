/*
 * Opens TagCardActivity for a tapped public card, sending the adapter's card list, the tag's id
 * and name, and the tapped position.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import com.ellerio.story72h.activity.TagCardActivity;
import com.ellerio.story72h.activity.TagInfo;
import com.ellerio.story72h.holder.SingleImageViewHolder;

import java.util.ArrayList;

class TagPublicCardItemClickListener implements View.OnClickListener {

    final TagPublicCardAdapter adapter;
    final SingleImageViewHolder holder;

    TagPublicCardItemClickListener(TagPublicCardAdapter tagCardAdapter, SingleImageViewHolder viewHolder) {
        this.adapter = tagCardAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {

        TagInfo tagInfo = new TagInfo();
        tagInfo.cards = (ArrayList) adapter.cards.clone();
        tagInfo.tagId = adapter.owner.tagId;
        // Apart from the adapter type, this differs from TagCardItemClickListener only in setting
        // total to 0 instead of 2.
        tagInfo.total = 0;
        tagInfo.tagName = adapter.owner.tagName;
        tagInfo.count = holder.getAdapterPosition();
        TagCardActivity.start(tagInfo, adapter.owner.getActivity());
    }
}
