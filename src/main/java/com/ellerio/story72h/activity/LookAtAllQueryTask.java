/*
 * Reads every stored hot-tag row into activity.bookmarks and restores the first page of up to ten.
 * It then posts LookAtAllUpdateTask, which redraws the list and requests fresh tags from the
 * network.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

class LookAtAllQueryTask implements Runnable {
    final LookAtAllActivity activity;

    LookAtAllQueryTask(LookAtAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.bookmarks = activity.hotTagIdsDao.queryBuilder().list();
            if (activity.bookmarks != null && activity.bookmarks.size() > 0) {
                // 展示卡片
                activity.restoreFromDb(activity.bookmarks.subList(activity.offset, (activity.offset + 10 > activity.bookmarks.size()) ? activity.bookmarks.size() : activity.offset + 10));
                // The offset advances by a full page and is clamped to the list size, matching the
                // paging in LookAtAllLoadTask.
                activity.offset = activity.offset + 10;

                // 检测加载的位置
                if (activity.bookmarks.size() < activity.offset) {
                    activity.offset = activity.bookmarks.size();
                }
            }
            MainThreadHandler.post(new LookAtAllUpdateTask(this));
        } catch (Exception e) {
            // On a database failure only a debug log is written. The update task is not posted, so
            // no network request follows from here.
            LogUtils.logDebug(activity.className, "数据库解析异常");
        }
    }
}
