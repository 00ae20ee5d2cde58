/*
 * Sends the first pending message again. The pending list must not be empty when this runs.
 */
package com.ellerio.story72h.activity;

class PrivateMessageShowFirstTask implements Runnable {
    final PrivateMessageActivity activity;

    PrivateMessageShowFirstTask(PrivateMessageActivity privateMessageActivity) {
        this.activity = privateMessageActivity;
    }

    @Override
    public void run() {
        this.activity.resendMessage((PrivateMessageItem) this.activity.pendingMessages.get(0));
    }
}
