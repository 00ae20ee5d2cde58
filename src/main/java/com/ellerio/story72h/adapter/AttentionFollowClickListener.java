/*
 * Passes a follow-button tap to the adapter's AddAttentionListener, with the row's layout position
 * and three follow views in this order: container, button, label.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

/**
 * 点击关注按钮
 */
class AttentionFollowClickListener implements View.OnClickListener {
    final AttentionViewHolder holder;
    final AttentionAdapter adapter;

    AttentionFollowClickListener(AttentionViewHolder holder, AttentionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * @param view followButton
     */
    @Override
    public void onClick(View view) {
        View[] v = new View[]{holder.followContainer, holder.followButton, holder.followLabel};
        // holder.adapter is the same adapter as this listener's field, since AttentionViewHolder
        // passes its own adapter to both.
        holder.adapter.listener.onFollowClick(holder.getLayoutPosition(), v);
    }
}
