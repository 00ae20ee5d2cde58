/*
 * Opens WorldCardActivity2 for a tapped card in the World list. The card ids are saved to
 * CardCache first. The holder position minus one, for the header row, becomes the card index, so
 * position 3 opens card 2. A shallow copy of the cards is passed along with it.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.WorldCardActivity2;
import com.ellerio.story72h.activity.CardListData;

import java.util.ArrayList;

class WorldCardClickListener implements View.OnClickListener {

    final WorldHeaderAdapter adapter;
    final ImagePairViewHolder holder;

    WorldCardClickListener(WorldHeaderAdapter adapter, ImagePairViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.saveCardIds();
        int index = holder.getAdapterPosition();
        if (index == -1) {
            return;
        }

        // 第 0 项是头部，卡片下标减一
        index -= 1;
        CardListData cardParams = new CardListData();
        cardParams.cardIndex = index;
        cardParams.cards = (ArrayList)adapter.cards.clone();

        WorldCardActivity2.start(cardParams, adapter.context);
    }
}
