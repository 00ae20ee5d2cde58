/*
 * Handles a tap on a card in NewestCardAdapter. It first stores the adapter's current card ids in
 * CardCache, then opens NewestCardActivity with a CardPage that holds the tapped position and a
 * copy of the card list.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellerio.story72h.activity.CardPage;
import com.ellerio.story72h.activity.NewestCardActivity;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

import java.util.ArrayList;

/**
 * 点击item跳转到{@link NewestCardActivity}
 */
class AddCardClickListener implements View.OnClickListener {
    final NewestCardAdapter adapter;
    final TypedViewHolder holder;

    AddCardClickListener(NewestCardAdapter adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // This runs before the position check, so the id set is refreshed even when the click is
        // then ignored.
        adapter.refreshCardIds();
        int position = holder.getAdapterPosition();
        // The position is NO_POSITION when the holder has been removed or its data awaits a
        // layout; the click is dropped then.
        if (position != RecyclerView.NO_POSITION) {
            CardPage page = new CardPage();
            page.index = position;
            // Shallow clone: the page gets its own list, but the CardInfo objects are shared with
            // the adapter.
            page.cards = (ArrayList<CardInfo>) adapter.cards.clone();
            NewestCardActivity.start(page, adapter.context);
        }
    }
}
