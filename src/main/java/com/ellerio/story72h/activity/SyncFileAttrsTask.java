/*
 * Fills in download URLs for messages whose stories were pending. It loads the Story rows whose
 * file id is in pendingIds. Each story's converted chapters go onto the first message without URLs
 * whose modify time equals the story id, and that id is dropped from pendingIds.
 * RefreshAfterSyncTask is posted afterwards even when nothing was pending or the query failed.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

class SyncFileAttrsTask implements Runnable {
    final MessageListActivity activity;

    SyncFileAttrsTask(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped when nothing is pending or the activity has been destroyed; the refresh is still
        // posted below.
        if (activity.pendingIds.size() > 0 && !activity.destroyed) {
            try {
                List<Story> stories = activity.storyDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.fileId.in(activity.pendingIds)).list();

                for (Story story : stories) {
                    Long id = story.getId();
                    for (int i = 0; i < activity.messages.size(); i++) {
                        FileTransferInfo transferInfo = activity.messages.get(i);

                        // Only messages without URLs are filled, and the break ends the search at
                        // the first match, so one story updates at most one message.
                        if (transferInfo.getFileUrls() == null && id.equals(transferInfo.getModifyTime())) {
                            transferInfo.setFileUrls((ArrayList) EntityConverter.toTransferUrls(story.getChapters()));

                            // 同步后移出pending队列
                            ListIterator<Long> iterator = activity.pendingIds.listIterator();
                            // Every copy of the id is removed, not just the first. The iterator's
                            // own remove is used so that removing entries during the loop does not
                            // throw.
                            while (iterator.hasNext()) {
                                if (id.equals(iterator.next())) {
                                    iterator.remove();
                                }
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // A database error only writes a debug log; ids that were not matched yet stay in
                // pendingIds.
                LogUtils.logDebug(activity.className, "数据库错误");
            }
        }

        MainThreadHandler.post(new RefreshAfterSyncTask(this));
    }
}
