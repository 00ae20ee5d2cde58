/*
 * Handles the retry icon on a local card that failed to send. It finds the card at the holder's
 * current position and asks for confirmation, passing itself and the card to
 * RepostConfirmListener, which reaches the holder and the adapter through it.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

class RepostClickListener implements View.OnClickListener {
    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    RepostClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();//获取当前点击位置
        if (position != -1) {
            CardInfo card = adapter.cards.get(position);
            // The dialog uses the adapter's context; the cancel button only closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setCancelable(true);
            builder.setMessage("重发该故事？");
            builder.setPositiveButton("确定", new RepostConfirmListener(this, card));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }
}
