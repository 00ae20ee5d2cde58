/*
 * Posted work that makes the message-list activity load its messages again.
 */
package com.ellerio.story72h.activity;

class MessageListReloadRunnable implements Runnable {

    final MessageListActivity activity;

    MessageListReloadRunnable(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadMessages();
    }
}
