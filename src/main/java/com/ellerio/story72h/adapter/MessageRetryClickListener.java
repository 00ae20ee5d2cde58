/*
 * Resends a failed message when its resend area is tapped.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.PrivateMessageItem;

/**
 * @Description: 消息重发点击监听
 */
class MessageRetryClickListener implements View.OnClickListener {
    final PrivateMessageAdapter adapter;
    final PrivateMessageItem message;
    final MessageViewHolder holder;

    MessageRetryClickListener(PrivateMessageAdapter adapter, PrivateMessageItem message, MessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        adapter.activity.resendMessage(message);
        // Disabling the area stops repeat taps from sending the same message twice; the next bind
        // with status 2 sets a new listener, which makes the area clickable again.
        holder.resendLayout.setClickable(false);

    }
}
