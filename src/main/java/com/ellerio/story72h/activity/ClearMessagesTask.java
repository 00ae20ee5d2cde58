/*
 * Database step for clearing messages. It marks every stored Novel finished and every Source
 * enabled and writes them back. It then deletes all message rows and inserts the entries built by
 * ClearMessagesClickListener.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.database.entity.Novel;
import com.ellerio.story72h.database.entity.Source;
import com.ellerio.story72h.util.LogUtils;

import java.util.List;

class ClearMessagesTask implements Runnable {
    final ClearMessagesClickListener listener;
    final List entries;

    ClearMessagesTask(ClearMessagesClickListener listener, List entries) {
        this.listener = listener;
        this.entries = entries;
    }

    @Override
    public void run() {
        List<Novel> novels = listener.activity.novelDao.queryBuilder().list();
        List<Source> sources = listener.activity.sourceDao.queryBuilder().list();
        for (Novel novel: novels) {
            novel.setFinished(true);
        }

        for (Source source: sources) {
            source.setEnabled(true);
        }

        // The four writes share one try block, so a failure in any of them skips the rest and only
        // logs an error. Each InTx call commits on its own, so earlier writes stay in place.
        try {
            listener.activity.novelDao.insertOrReplaceInTx(novels);
            listener.activity.sourceDao.insertOrReplaceInTx(sources);
            // The delete runs before the insert so that the message table ends up holding exactly
            // the entries list.
            listener.activity.messageDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
            listener.activity.messageDao.insertOrReplaceInTx(entries);
        } catch (Exception e) {
            LogUtils.logError(listener.activity.className, "clear message count database exception");
        }
    }
}
