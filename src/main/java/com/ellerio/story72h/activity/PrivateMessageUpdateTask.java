/*
 * Scrolls the chat screen to its newest message when posted as a task.
 */
package com.ellerio.story72h.activity;

class PrivateMessageUpdateTask implements Runnable {
    final PrivateMessageActivity activity;

    PrivateMessageUpdateTask(PrivateMessageActivity privateMessageActivity) {
        this.activity = privateMessageActivity;
    }

    @Override
    public void run() {
        this.activity.scrollToBottom();
    }
}
