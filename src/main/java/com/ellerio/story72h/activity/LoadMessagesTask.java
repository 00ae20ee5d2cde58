/*
 * Runnable wrapper that calls loadLocalMessages on the message list activity whenever it is run.
 */
package com.ellerio.story72h.activity;

class LoadMessagesTask implements Runnable {
    final MessageListActivity activity;

    LoadMessagesTask(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadLocalMessages();
    }
}
