/*
 * Runs on MessageDispatcher's worker thread and writes each non-empty list through its DAO with
 * insertOrReplaceInTx. The raw List fields hold the typed lists that dispatch built. An exception
 * from one write ends run, so the later writes and the RefreshEvent do not happen.
 */
package com.ellerio.story72h;

import com.ellerio.story72h.eventbus.RefreshEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

class MessageInsertTask implements Runnable {

    final MessageDispatcher dispatcher;
    final List newMyMsgs;
    final List privateMessages;
    final List comments;
    final List systemNotices;
    final List favourAndFans;

    MessageInsertTask(MessageDispatcher dispatcher, List newMyMsgs,
            List privateMessages, List comments,
            List systemNotices, List favourAndFans) {
        this.dispatcher = dispatcher;
        this.newMyMsgs = newMyMsgs;
        this.privateMessages = privateMessages;
        this.comments = comments;
        this.systemNotices = systemNotices;
        this.favourAndFans = favourAndFans;
    }

    @Override
    public void run() {
        if (newMyMsgs.size() > 0) {
            dispatcher.myMsgDao.insertOrReplaceInTx(newMyMsgs);
        }

        if (privateMessages.size() > 0) {
            dispatcher.privateMessageDao.insertOrReplaceInTx(privateMessages);
        }

        if (comments.size() > 0) {
            dispatcher.commentDao.insertOrReplaceInTx(comments);
        }

        if (systemNotices.size() > 0) {
            dispatcher.systemNoticeDao.insertOrReplaceInTx(systemNotices);
        }

        if (favourAndFans.size() > 0) {
            dispatcher.favourAndFansDao.insertOrReplaceInTx(favourAndFans);
        }

        // This is posted on the worker thread even when every list was empty, so there is one
        // refresh for each dispatch call.
        EventBus.getDefault().post(new RefreshEvent());
    }

}
