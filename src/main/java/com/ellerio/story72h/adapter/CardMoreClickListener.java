/*
 * Opens a card's "more" menu, choosing the menu by who owns the card. The current session user
 * gets the delete menu, handled by CardMoreActionListener. Anyone else gets the image menu,
 * handled by CardOwnerActionListener. Cards with file id 0 open no menu.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellerio.story72h.holder.UserViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ShareDialogs;

/**
 * 更多操作 点击监听
 */
class CardMoreClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    final UserViewHolder holder;

    CardMoreClickListener(CardListAdapter a, UserViewHolder vh) {
        adapter = a;
        holder = vh;
    }

    @Override public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            CardInfo c = adapter.cards.get(position);
            if (c.file_id != 0) {
                // Ownership compares the publisher id with the session user id. The menu listener
                // is given the card object captured here, so later changes to the list do not
                // change which card the chosen option acts on.
                if (c.publish_id == CurrentSession.getInstance().getUserId()) {
                    ShareDialogs.showImageDeleteMenu(adapter.context, new CardMoreActionListener(this, c));
                }
                else {
                    ShareDialogs.showImageMenu(adapter.context, new CardOwnerActionListener(this, c));
                }
            }
        }
    }
}
