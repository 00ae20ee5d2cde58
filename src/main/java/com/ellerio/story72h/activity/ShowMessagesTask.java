/*
 * Posted 500 ms after a stop at the bottom while loadState was 1. It sets loadState to 1 and moves
 * the scroll position to messages.size() + 2 without fetching.
 */
package com.ellerio.story72h.activity;

class ShowMessagesTask implements Runnable {
    final MessageListScrollListener listener;

    ShowMessagesTask(MessageListScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MessageListActivity.setLoadState(listener.activity, 1);
        MessageListActivity.updateScrollPosition(listener.activity, listener.activity.messages.size() + 2);
    }
}
