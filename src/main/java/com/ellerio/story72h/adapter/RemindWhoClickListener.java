/*
 * Forwards a tap on a friend row to the adapter's item listener, with the row's current position
 * and its select icon.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

class RemindWhoClickListener implements View.OnClickListener {
    final RemindWhoViewHolder holder;
    final RemindWhoAdapter adapter;

    RemindWhoClickListener(RemindWhoViewHolder holder, RemindWhoAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read from the holder at click time, so it stays correct after rows
        // shift.
        holder.adapter.listener.onItemClick(holder.getAdapterPosition(), holder.selectIcon);
    }
}
