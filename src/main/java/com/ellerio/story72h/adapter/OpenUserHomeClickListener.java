package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.UserHomePageActivity;
import com.ellerio.story72h.activity.PrivateMessageItem;

class OpenUserHomeClickListener implements View.OnClickListener {

    final PrivateMessageAdapter adapter;
    final PrivateMessageItem message;

    OpenUserHomeClickListener(PrivateMessageAdapter adapter, PrivateMessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Set only on partner rows, so the sender is the chat partner. The adapter's stored
        // partner name and avatar are passed along.
        if (message.getReceiverId() != null) {
            UserHomePageActivity.startForUser(message.getSenderId(), adapter.partnerName, adapter.partnerAvatar, adapter.context);
        }
    }
}
