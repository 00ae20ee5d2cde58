/*
 * On touch of the user's own message text, records that view and message on the chat activity,
 * turns reporting off and registers the view for a context menu.
 */
package com.ellerio.story72h.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.ellerio.story72h.activity.PrivateMessageItem;

class MessageContentTouchListener implements View.OnTouchListener {
    final PrivateMessageAdapter adapter;
    final MessageViewHolder holder;
    final PrivateMessageItem message;

    MessageContentTouchListener(PrivateMessageAdapter adapter, MessageViewHolder holder, PrivateMessageItem message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.activity.canReport = false;
        adapter.activity.firstContextView = holder.selfMessageText;
        adapter.activity.selectedMessage = message;
        adapter.activity.registerForContextMenu(holder.selfMessageText);
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs,
        // including the long press that opens the registered menu.
        return false;
    }
}
