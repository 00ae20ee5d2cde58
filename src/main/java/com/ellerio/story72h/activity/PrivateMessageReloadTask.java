package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.MainThreadHandler;

/**
 * Loads stored messages on the main thread, then posts the list update after it.
 */
class PrivateMessageReloadTask implements Runnable {
    final PrivateMessageActivity activity;

    PrivateMessageReloadTask(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadLocalMessages();
        MainThreadHandler.post(new PrivateMessageNotifyTask(this));
    }
}
