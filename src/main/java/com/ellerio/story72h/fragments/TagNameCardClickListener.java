/*
 * Starts TagCardActivity on the clicked card. It passes a copy of the adapter's cards, the tag
 * name, total 3 and the holder's adapter position as count; no tag id is set.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import com.ellerio.story72h.activity.TagCardActivity;
import com.ellerio.story72h.activity.TagInfo;
import com.ellerio.story72h.holder.SingleImageViewHolder;

import java.util.ArrayList;

class TagNameCardClickListener implements View.OnClickListener {
    final TagNameCardAdapter adapter;
    final SingleImageViewHolder holder;

    TagNameCardClickListener(TagNameCardAdapter adapter, SingleImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        TagInfo tagInfo = new TagInfo();
        // A shallow clone. The CardInfo objects are shared, but later changes to the fragment's
        // list do not reach the copy.
        tagInfo.cards = (ArrayList) this.adapter.cards.clone();
        tagInfo.total = 3;
        tagInfo.tagName = this.adapter.fragment.tagName;
        tagInfo.count = this.holder.getAdapterPosition();
        TagCardActivity.start(tagInfo, this.adapter.fragment.getActivity());
    }
}
