/*
 * Runnable that passes the activity's fileAttributeList to FileInfoSaver.saveFileInfos with the
 * flag true, for whichever executor or handler runs it.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.FileInfoSaver;

class ApplyFlagTask implements Runnable {
    final MessageListActivity activity;

    ApplyFlagTask(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FileInfoSaver.saveFileInfos(activity.fileAttributeList, true);
    }
}
