/*
 * On any click, asks the chat screen to scroll to its newest message after a delay.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class PrivateMessageActionClickListener implements View.OnClickListener {
    final PrivateMessageActivity activity;

    PrivateMessageActionClickListener(PrivateMessageActivity privateMessageActivity) {
        this.activity = privateMessageActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.scrollToBottomDelayed();
    }
}
