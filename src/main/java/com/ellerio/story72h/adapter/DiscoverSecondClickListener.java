/*
 * Same flow as the first discover icon, for the second icon. It refreshes CardCache.fansIds and
 * then, for a row position of at least 1 with three or more cards, opens TagCardActivity on a
 * copied card list.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.TagCardActivity;
import com.ellerio.story72h.activity.TagInfo;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

import java.util.ArrayList;

class DiscoverSecondClickListener implements View.OnClickListener {
    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    DiscoverSecondClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();//获取当前点击位置
        if (position != -1) {
            int p = position * 3;
            adapter.refreshCardIds();
            if (p >= 3 && adapter.cards.size() >= 3) {
                TagInfo tagInfo = new TagInfo();
                // One more than the first icon: row 1 gives count 2 and row 2 gives count 5.
                tagInfo.count = p - 1;
                tagInfo.tagId = 111;
                tagInfo.tagName = "发现精彩";
                tagInfo.total = 0;
                // The copy is shallow; the CardInfo objects themselves are shared with the
                // adapter.
                tagInfo.cards = (ArrayList<CardInfo>) adapter.cards.clone();
                TagCardActivity.start(tagInfo, adapter.context);
            }
        }
    }
}
