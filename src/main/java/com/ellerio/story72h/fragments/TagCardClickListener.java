/*
 * Opens TagCardActivity when a feed card is tapped, handing it a TagInfo built from the feed's
 * cards and the host fragment's tag id and name.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import com.ellerio.story72h.activity.TagCardActivity;
import com.ellerio.story72h.activity.TagInfo;
import com.ellerio.story72h.holder.SingleImageViewHolder;

import java.util.ArrayList;

class TagCardClickListener implements View.OnClickListener
{
    final HomeFeedAdapter feed;
    final SingleImageViewHolder holder;

    TagCardClickListener(HomeFeedAdapter feed, SingleImageViewHolder holder)
    {
        this.feed = feed;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        TagInfo tagInfo = new TagInfo();
        // A shallow copy of the card list, so later changes to the feed's list do not alter the
        // list the activity received.
        tagInfo.cards = (ArrayList) feed.cards.clone();
        tagInfo.tagId = feed.host.tagId;
        tagInfo.total = 0;
        tagInfo.tagName = feed.host.tagName;
        // The header takes adapter position 0, so the first card at position 1 gives count 2; a
        // holder with no adapter position reports -1, giving 0.
        tagInfo.count = holder.getAdapterPosition() + 1;
        TagCardActivity.start(tagInfo, feed.host.getActivity());
    }
}
