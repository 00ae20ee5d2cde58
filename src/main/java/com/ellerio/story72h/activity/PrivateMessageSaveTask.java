/*
 * Writes a page of Folder rows from the history callback to the activity's DAO in one
 * insertOrReplaceInTx call, so rows with existing keys are replaced rather than duplicated.
 */
package com.ellerio.story72h.activity;

import java.util.List;

class PrivateMessageSaveTask implements Runnable {
    final PrivateMessageListCallback listCallback;
    final List contents;

    PrivateMessageSaveTask(PrivateMessageListCallback privateMessageListCallback, List list) {
        this.listCallback = privateMessageListCallback;
        this.contents = list;
    }

    @Override
    public void run() {
        this.listCallback.activity.privateMessageDao.insertOrReplaceInTx(this.contents);
    }
}
