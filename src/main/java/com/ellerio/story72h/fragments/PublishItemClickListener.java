/*
 * The right-icon handler on a failed-publish row: it reads the holder's position at click time
 * and, unless it is -1 (no position), asks the adapter to confirm deleting that card.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import com.ellerio.story72h.holder.ProgressViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

class PublishItemClickListener
        implements android.view.View.OnClickListener {

    final PublishCardAdapter adapter;
    final ProgressViewHolder holder;

    PublishItemClickListener(PublishCardAdapter publishCardAdapter, ProgressViewHolder progressViewHolder) {
        adapter = publishCardAdapter;
        holder = progressViewHolder;
    }

    @Override
    public void onClick(View view) {
        int i = holder.getAdapterPosition();
        if (i != -1) {
            adapter.confirmDelete((CardInfo) adapter.cards.get(i));
        }
    }
}
