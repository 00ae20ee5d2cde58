/*
 * Does what the content listener does, but for the partner's message text: on touch it records
 * that view and message on the activity, allows reporting and registers the view for a context
 * menu.
 */
package com.ellerio.story72h.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.ellerio.story72h.activity.PrivateMessageItem;

class MessageNameTouchListener implements View.OnTouchListener {
    final PrivateMessageAdapter adapter;
    final MessageViewHolder holder;
    final PrivateMessageItem message;

    MessageNameTouchListener(PrivateMessageAdapter adapter, MessageViewHolder holder, PrivateMessageItem message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on partner messages set canReport to true; touches on the user's own text
        // set it to false.
        adapter.activity.canReport = true;
        adapter.activity.firstContextView = holder.partnerMessageText;
        adapter.activity.selectedMessage = message;
        adapter.activity.registerForContextMenu(holder.partnerMessageText);
        return false;
    }
}
