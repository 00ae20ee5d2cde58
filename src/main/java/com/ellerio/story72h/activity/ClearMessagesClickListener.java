/*
 * Dialog button handler that clears the message list. When the activity holds messages, it copies
 * each one into a new Resource row, empties the in-memory list and counts, and redraws the
 * adapter. It then hands the rows to ClearMessagesTask on the activity's executor. The UI is reset
 * before the database work is queued, so the screen clears at once while the task rewrites the
 * tables.
 */
package com.ellerio.story72h.activity;

import android.content.DialogInterface;

import com.ellerio.story72h.database.entity.Resource;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.session.CurrentSession;

import java.util.ArrayList;
import java.util.List;

class ClearMessagesClickListener implements DialogInterface.OnClickListener {
    final MessageListActivity activity;

    ClearMessagesClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null or empty message list the tap does nothing: nothing is reset and no task is
        // queued.
        if (activity.messages != null && activity.messages.size() > 0) {

            List<Resource> resourceList = new ArrayList<>();
            for (FileTransferInfo file: activity.messages) {
                // Each message is marked downloaded with file type 0 before it is converted, which
                // changes the FileTransferInfo objects in place.
                file.setDownloaded(true);
                file.setFileType(0);

                Resource entry = new Resource();
                entry.setLastRead(file.getFileSize());
                entry.setEnabled(true);
                entry.setType(0);
                entry.setDuration(file.getModifyTime());
                entry.setCreateTime(file.getFileId());
                entry.setPath(file.getLocalPath());
                entry.setCover(file.getUrl());
                entry.setSize(CurrentSession.getInstance().getUserId());
                entry.setMd5(file.getName());
                entry.setName(file.getMd5());
                entry.setOrder(file.getStatus());

                resourceList.add(entry);
            }

            // 重置
            activity.resetMessages();
            activity.resetCounts();

            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }

            // The task receives resourceList, which was built before the reset, so it does not
            // depend on what resetMessages leaves in activity.messages.
            activity.executor.execute(new ClearMessagesTask(this, resourceList));
        }
    }
}
