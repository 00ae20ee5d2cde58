/*
 * Opens the comments screen for the card in the clicked row, but only after the adapter's login
 * check passes.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellerio.story72h.activity.CommentsActivity;
import com.ellerio.story72h.activity.FileTransferUrlList;
import com.ellerio.story72h.holder.UserViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

class CardCommentClickListener implements View.OnClickListener {
    final CardListAdapter adapter;
    final UserViewHolder holder;

    CardCommentClickListener(CardListAdapter a, UserViewHolder vh) {
        adapter = a;
        holder = vh;
    }

    @Override public void onClick(View view) {
        if (adapter.checkLogin()) {
            // The position is read at click time rather than bind time, so it stays correct after
            // rows are inserted or removed. NO_POSITION means the row has no current adapter
            // position, and the click is ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                CardInfo cardInfo = adapter.cards.get(position);
                // Only cards with a nonzero file id and card type 0 open comments. Their transfer
                // URLs are wrapped in a FileTransferUrlList so they can be handed to the activity.
                if (cardInfo.file_id != 0 && cardInfo.cardType == 0) {
                    FileTransferUrlList fileTransferUrlList = new FileTransferUrlList();
                    fileTransferUrlList.setFileTransferUrls(cardInfo.fileTransferUrls);
                    CommentsActivity.launch(cardInfo.file_id, fileTransferUrlList, adapter.context);
                }
            }
        }
    }
}
