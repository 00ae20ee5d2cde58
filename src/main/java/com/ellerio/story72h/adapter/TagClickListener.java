/*
 * Opens TagCardActivity with a copy of the adapter's cards when a card row is tapped. The row
 * index is multiplied by 3 to get the count sent along. A tap on position 0, or one made while
 * fewer than 3 cards are loaded, does nothing further once the card ids are refreshed.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.TagCardActivity;
import com.ellerio.story72h.activity.TagInfo;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

import java.util.ArrayList;

class TagClickListener implements View.OnClickListener {

    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    TagClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int index = holder.getAdapterPosition();
        if (index == -1) {
            return;
        }

        // For example, position 2 gives order 6 and a count of 3, while position 0 gives 0 and
        // returns below.
        int order = index * 3;
        adapter.refreshCardIds();

        // refreshCardIds has already run at this point, so the cache is updated even for ignored
        // taps.
        if (order < 3 || adapter.cards.size() < 3) {
            return;
        }

        TagInfo tagInfo = new TagInfo();
        tagInfo.count = order - 3;
        tagInfo.tagId = 111;
        tagInfo.tagName = "发现精彩";
        tagInfo.total = 0;
        // ArrayList.clone is shallow: the list is new, but it shares the same CardInfo objects.
        tagInfo.cards = (ArrayList<CardInfo>)adapter.cards.clone();

        TagCardActivity.start(tagInfo, adapter.context);
    }
}
