/*
 * Reports a follow-button tap on a rank row to onFollowClick. It passes the holder's adapter
 * position and an array holding the row's container, follow button and relation text, in that
 * order.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

class RankItemClickListener implements View.OnClickListener {
    final RankViewHolder holder;
    final RankAdapter adapter;

    RankItemClickListener(RankViewHolder holder, RankAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        View[] views = {holder.containerLayout,holder.followLayout,holder.relationText};
        holder.adapter.clickListener.onFollowClick(holder.getAdapterPosition(), views);
    }
}
