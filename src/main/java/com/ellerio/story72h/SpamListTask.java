/*
 * Wraps a SpamList so that MessageDispatcher can queue SpamDataCleaner.deleteSpamData on its
 * single worker thread, in order with the insert tasks.
 */
package com.ellerio.story72h;

import com.ellerio.story72h.bean.net.SpamList;
import com.ellerio.story72h.util.SpamDataCleaner;

class SpamListTask implements Runnable {

    final MessageDispatcher dispatcher;
    final SpamList spamList;

    SpamListTask(MessageDispatcher messageDispatcher, SpamList spamList) {
        this.dispatcher = messageDispatcher;
        this.spamList = spamList;
    }

    @Override
    public void run() {
        SpamDataCleaner.deleteSpamData(spamList);
    }
}
