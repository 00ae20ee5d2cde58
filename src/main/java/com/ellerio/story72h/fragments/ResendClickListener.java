/*
 * The left-icon handler on a failed-publish row: it takes the card at the holder's current
 * position, skipping -1, and shows a cancelable resend dialog. The positive button runs
 * ResendConfirmListener for that card; the negative one has no listener.
 */
package com.ellerio.story72h.fragments;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ellerio.story72h.holder.ProgressViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

class ResendClickListener implements View.OnClickListener
{

    final PublishCardAdapter adapter;
    final ProgressViewHolder holder;

    ResendClickListener(PublishCardAdapter adapter, ProgressViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        int i = holder.getAdapterPosition();
        if(i != -1)
        {
            // The card is captured now, so confirming acts on this card even if the list shifts
            // before the user answers.
            CardInfo info = (CardInfo)adapter.cards.get(i);
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setCancelable(true);
            builder.setMessage("重发该故事？");
            builder.setPositiveButton("\u786E\u5B9A", new ResendConfirmListener(this, info));
            builder.setNegativeButton("\u53D6\u6D88", null);
            builder.show();
        }
    }
}
