/*
 * Posted after SyncFileAttrsTask finishes. It refreshes the activity's message list first and then
 * its footer.
 */
package com.ellerio.story72h.activity;

class RefreshAfterSyncTask implements Runnable {
    final SyncFileAttrsTask task;

    RefreshAfterSyncTask(SyncFileAttrsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.refreshMessageList();
        task.activity.refreshFooter();
    }
}
