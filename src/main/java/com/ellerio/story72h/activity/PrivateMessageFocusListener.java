/*
 * When the watched view gains focus, the chat screen scrolls to the bottom after a delay. Losing
 * focus does nothing.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class PrivateMessageFocusListener implements View.OnFocusChangeListener {
    final PrivateMessageActivity activity;

    PrivateMessageFocusListener(PrivateMessageActivity privateMessageActivity) {
        this.activity = privateMessageActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.scrollToBottomDelayed();
        }
    }
}
