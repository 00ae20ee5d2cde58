/*
 * Opens TagCardActivity on the clicked card. It copies the adapter's cards, the fragment's tag id
 * and tag name into a TagInfo, with total 1 and count set to the holder's current adapter
 * position.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import com.ellerio.story72h.activity.TagCardActivity;
import com.ellerio.story72h.activity.TagInfo;
import com.ellerio.story72h.holder.SingleImageViewHolder;

import java.util.ArrayList;

class TagDbCardClickListener implements View.OnClickListener {
    final TagDbCardAdapter adapter;
    final SingleImageViewHolder holder;

    TagDbCardClickListener(TagDbCardAdapter adapter, SingleImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        TagInfo tagInfo = new TagInfo();
        // ArrayList.clone is shallow. The CardInfo objects are shared, but later appends to the
        // fragment's list do not reach the copy.
        tagInfo.cards = (ArrayList) this.adapter.cards.clone();
        tagInfo.tagId = this.adapter.fragment.tagId;
        tagInfo.total = 1;
        tagInfo.tagName = this.adapter.fragment.tagName;
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item is no longer in the
        // adapter.
        tagInfo.count = this.holder.getAdapterPosition();
        TagCardActivity.start(tagInfo, this.adapter.fragment.getActivity());
    }
}
