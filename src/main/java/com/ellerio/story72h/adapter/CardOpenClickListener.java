/*
 * Posts a CardEvent with the clicked card and the adapter's context on the default EventBus,
 * leaving the actual opening to its subscribers. Only cards with a nonzero file id and card type 0
 * produce an event. Clicks on rows without an adapter position are ignored.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellerio.story72h.holder.UserViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.CardEvent;

import de.greenrobot.event.EventBus;

class CardOpenClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    final UserViewHolder holder;

    CardOpenClickListener(CardListAdapter a, UserViewHolder vh) {
        adapter = a;
        holder = vh;
    }

    @Override public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            CardInfo c = adapter.cards.get(position);
            if (c.file_id != 0 && c.cardType == 0) {
                CardEvent cardEvent = new CardEvent();
                cardEvent.card = c;
                cardEvent.activity = adapter.context;
                EventBus.getDefault().post(cardEvent);
            }
        }
    }
}
