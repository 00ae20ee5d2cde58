/*
 * Opens the publisher's home page from a card row. It copies the card's publisher id, icon, name
 * and source into a new UserAttribute, wraps that in UserHomeArgs, and starts UserHomePageActivity
 * with the adapter's context.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellerio.story72h.activity.UserHomeArgs;
import com.ellerio.story72h.activity.UserHomePageActivity;
import com.ellerio.story72h.holder.UserViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.UserAttribute;

class CardUserClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    final UserViewHolder holder;

    CardUserClickListener(CardListAdapter a, UserViewHolder vh) {
        adapter = a;
        holder = vh;
    }

    @Override public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            CardInfo c = adapter.cards.get(position);
            // Like the other row listeners, this reacts only to cards with a nonzero file id and
            // card type 0. Other cards ignore the click, including cards still being laid out or
            // removed.
            if (c.file_id != 0 && c.cardType == 0) {
                UserAttribute userAttribute = new UserAttribute();
                userAttribute.user_id = c.publish_id;
                userAttribute.icon = c.publish_icon;
                userAttribute.nickname = c.publish_name;
                userAttribute.source = c.source;

                UserHomeArgs userHomeArgs = new UserHomeArgs();
                userHomeArgs.userAttribute = userAttribute;
                UserHomePageActivity.start(adapter.context, userHomeArgs);
            }
        }
    }
}
