/*
 * Handles a tap on the delete icon of a local card. It looks up the card at the holder's current
 * adapter position and opens the adapter's delete confirmation, ignoring -1, which RecyclerView
 * reports when the holder maps to no item.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

class DeleteClickListener implements View.OnClickListener {
    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    DeleteClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();//获取当前点击位置
        if (position != -1) {
            CardInfo card = adapter.cards.get(position);
            adapter.confirmDelete(card);
        }

    }
}
