/*
 * Passes a tap on a user row's info area to the adapter's AddAttentionListener with the row's
 * layout position. That position is read at click time, not when the listener is built.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

/**
 * 点击用户信息区域
 */
 class AttentionUserClickListener implements View.OnClickListener{
     final AttentionViewHolder holder;
    final AttentionAdapter adapter;
    AttentionUserClickListener(AttentionViewHolder holder, AttentionAdapter adapter){
        this.holder = holder;
        this.adapter = adapter;
     }

     /**
     * 点击用户信息区域
     *
     * @param view 用户信息区域
     */
     @Override
    public void onClick(View view) {
         holder.adapter.listener.onUserClick(holder.getLayoutPosition());
     }
}
