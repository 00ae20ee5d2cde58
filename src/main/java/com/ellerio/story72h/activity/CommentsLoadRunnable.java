/*
 * Reads the stored comments for the activity's fileId from the database, oldest first, and turns
 * each row into a DiscussInfo appended to the activity's discussInfos. Rows whose sort order is
 * nonzero also go into sentInfos. It then posts a CommentsRefreshRunnable, so the list redraw and
 * the network request run on the main thread. It writes straight into activity fields rather than
 * returning anything.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.DiscussInfo;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.entity.StoryDetail;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

class CommentsLoadRunnable implements Runnable {

    final CommentsActivity activity;

    CommentsLoadRunnable(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        /** 从数据库中获取评论 */
        activity.cachedComments = activity.commentDao.queryBuilder()
                .where(DbCommentDao.Properties.FileId.eq(activity.fileId))
                .orderAsc(DbCommentDao.Properties.Timestamp)
                .list();

        // If the query gives null or an empty list, nothing is converted and lastTimestamp keeps
        // its old value, but the refresh is still posted.
        if (activity.cachedComments != null && activity.cachedComments.size() > 0) {
            // Cleared before the loop that calls shouldShowTime for each row.
            activity.lastShowTimeMillis = 0L; // 时间显示条目归零
            LogUtils.logDebug(activity.className, "数据库数据:" + activity.cachedComments.size());

            DiscussInfo dInfo;
            for (StoryDetail ceEntity : activity.cachedComments) {
                dInfo = new DiscussInfo();
                dInfo.setComment(EntityConverter.toComment(ceEntity));
                dInfo.setType(ceEntity.getSortOrder());
                dInfo.setIsShowTime(activity.shouldShowTime(ceEntity.getReadCount()));
                activity.discussInfos.add(dInfo);
                if (ceEntity.getSortOrder() != 0) {
                    activity.sentInfos.add(dInfo);
                }
            }
            // Reads element 0 of discussInfos. That is the first row added here only if the list
            // was empty before this run.
            activity.lastTimestamp = activity.discussInfos.get(0).getComment().timestamp;
        }

        // Posted on both paths, so an empty database still leads to a redraw and a comments
        // request.
        MainThreadHandler.post(new CommentsRefreshRunnable(this));
    }
}
