/*
 * Handles the share tap on a story card by posting a CardEvent that carries the card and the
 * adapter's context as its activity, for a subscriber on the default EventBus to act on.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.CardEvent;

import de.greenrobot.event.EventBus;

class ShareClickListener implements View.OnClickListener {
    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    ShareClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();//获取当前点击位置
        if (position != -1) {
            CardInfo card = adapter.cards.get(position);
            // Empty cards (file_id 0) and any non-zero cardType are skipped, the same rule
            // FavoriteClickListener uses.
            if (card.file_id == 0 || card.cardType != 0) {
                return;
            }
            CardEvent cardEvent = new CardEvent();
            cardEvent.card = card;
            cardEvent.activity = adapter.context;
            EventBus.getDefault().post(cardEvent);
        }
    }
}
