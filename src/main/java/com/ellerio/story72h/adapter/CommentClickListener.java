/*
 * Opens the comment screen for the card whose comment button was tapped. The tap must pass the
 * adapter's login check, come from a holder still bound to a position, and land on a card with a
 * non-zero file_id and cardType 0. The card's transfer URLs are then wrapped in a
 * FileTransferUrlList and passed with the file id to CommentsActivity.launch.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.CommentsActivity;
import com.ellerio.story72h.activity.FileTransferUrlList;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;

/**
 * 评论按钮的点击监听
 */
class CommentClickListener implements View.OnClickListener {

    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    CommentClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.checkLogin()) {
            return;
        }
        int index = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the holder has no position, and cards.get(-1) would
        // throw.
        if (index == -1) {
            return;
        }

        CardInfo info = adapter.cards.get(index);
        if (info.file_id == 0 || info.cardType != 0) {
            return;
        }

        FileTransferUrlList urlList = new FileTransferUrlList();
        urlList.setFileTransferUrls(info.fileTransferUrls);

        CommentsActivity.launch(info.file_id, urlList, adapter.context);
    }
}
