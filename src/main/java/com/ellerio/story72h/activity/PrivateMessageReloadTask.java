package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.MainThreadHandler;

/**
 * Loads stored messages, then posts the list update to the main thread, where adapter changes are
 * made.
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
