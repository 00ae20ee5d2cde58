/*
 * Retry posted 1.5 seconds after a refresh that found the activity not ready. It reloads local
 * messages rather than repeating the refresh.
 */
package com.ellerio.story72h.activity;

class RefreshDelayTask implements Runnable {
    final MessageListRefreshListener listener;

    RefreshDelayTask(MessageListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadLocalMessages();
    }
}
