/*
 * Reports an avatar tap on a rank row to the listener's onUserClick, passing the holder's current
 * adapter position, which can be -1 when the holder is unbound.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

class RankAvatarClickListener implements View.OnClickListener {
    final RankViewHolder holder;
    final RankAdapter adapter;

    RankAvatarClickListener(RankViewHolder holder, RankAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.clickListener.onUserClick(holder.getAdapterPosition());
    }
}
