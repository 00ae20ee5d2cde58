/*
 * Deletes, via DbManager.deleteFiles, the full list of Story ids found for spam users, once and
 * before any id is posted.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.util.DbManager;

import java.util.List;

class SpamUserIdsCleaner implements rx.functions.Action1<List<Long>> {

    final WebSocketConnection owner;

    SpamUserIdsCleaner(WebSocketConnection o) {
        this.owner = o;
    }

    @Override
    public void call(List<Long> spams) {
        DbManager.getInstance().deleteFiles(spams);
    }
}
