/*
 * Opens the home page of the chat partner when their avatar is tapped.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.UserHomeArgs;
import com.ellerio.story72h.activity.UserHomePageActivity;
import com.ellerio.story72h.bean.net.UserAttribute;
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
        // Nothing happens when the message has no receiver id. The listener is attached only to
        // messages not sent by the current user, so the sender id is the partner's; the name and
        // avatar come from the adapter, not from the message.
        if (message.getReceiverId() != null) {
            UserHomeArgs args = new UserHomeArgs();
            args.userAttribute = new UserAttribute();
            args.userAttribute.user_id = message.getSenderId();
            args.userAttribute.nickname = adapter.partnerName;
            args.userAttribute.icon = adapter.partnerAvatar;
            UserHomePageActivity.start(adapter.context, args);
        }
    }
}
