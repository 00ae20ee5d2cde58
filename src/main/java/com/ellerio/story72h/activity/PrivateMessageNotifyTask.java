/*
 * Runs on the main thread after stored messages are loaded. If there are any, it rebinds and
 * scrolls to the newest one; it then always asks for more history.
 */
package com.ellerio.story72h.activity;

class PrivateMessageNotifyTask implements Runnable {
    final PrivateMessageReloadTask reloadTask;

    PrivateMessageNotifyTask(PrivateMessageReloadTask privateMessageReloadTask) {
        this.reloadTask = privateMessageReloadTask;
    }

    @Override
    public void run() {
        if (this.reloadTask.activity.messages.size() > 0) {
            if (this.reloadTask.activity.adapter != null) {
                this.reloadTask.activity.adapter.notifyDataSetChanged();
            }
            this.reloadTask.activity.scrollToBottom();
        }
        // History is requested even when no stored messages exist, so an empty local store still
        // fetches from the server.
        this.reloadTask.activity.loadMoreHistory();
    }
}
