/*
 * Deletes local rows tied to the user ids, file ids and comment ids listed in a SpamList, using
 * delete queries on the app's DAO session. Each of the three id groups is skipped when it is null
 * or empty and runs in its own try block. A failure in one group is logged and the other groups
 * still run. Within a group, a failure skips the remaining deletes but leaves the earlier ones in
 * place.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.net.SpamList;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFavourAndFansDao;
import com.ellerio.story72h.database.dao.DbNewMyMsgDao;
import com.ellerio.story72h.database.dao.DbPrivateMessageDao;
import com.ellerio.story72h.database.dao.DbTodayTablesDao;
import com.ellerio.story72h.database.dao.DbUserInfoDao;

import java.util.List;

/**
 * @description Spam数据清除工具
 */
public class SpamDataCleaner {
    public static void deleteSpamData(SpamList list) {
        if (list == null) {
            return;
        }

        DaoSession mDaoSession = Story72hApp.getInstance().getDaoSession();
        DbUserInfoDao dbUserInfoDao = mDaoSession.getDbUserInfoDao();
        DbCommentDao dbCommentDao = mDaoSession.getDbCommentDao();
        DbPrivateMessageDao dbPrivateMessageDao = mDaoSession.getDbPrivateMessageDao();
        DbNewMyMsgDao dbNewMyMsgDao = mDaoSession.getDbNewMyMsgDao();

        List<Long> spamUser = list.spam_users;
        List<Long> spamFiles = list.spam_files;
        List<String> spamComments = list.spam_comments;

        final String DELETE_FAILED = "删除数据库错误";

        if (spamUser != null && spamUser.size() > 0) {
            DbFavourAndFansDao dbFavourAndFansDao = mDaoSession.getDbFavourAndFansDao();
            DbTodayTablesDao dbTodayTablesDao = mDaoSession.getDbTodayTablesDao();
            try {
                // Deleting without detaching leaves already loaded entities in the session's
                // identity scope, so they are not evicted from it.
                dbUserInfoDao.queryBuilder().where(DbUserInfoDao.Properties.UserId.in(spamUser)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                dbFavourAndFansDao.queryBuilder().where(DbFavourAndFansDao.Properties.FromId.in(spamUser)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                dbCommentDao.queryBuilder().where(DbCommentDao.Properties.UserId.in(spamUser)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                // A private message is removed when a spam user is either its sender or its
                // recipient.
                dbPrivateMessageDao.queryBuilder().
                        whereOr(DbPrivateMessageDao.Properties.From.in(spamUser), DbPrivateMessageDao.Properties.To.in
                                (spamUser)).buildDelete().executeDeleteWithoutDetachingEntities();
                // New-message rows are matched on TargetId, the same column the file group below
                // matches against file ids.
                dbNewMyMsgDao.queryBuilder().where(DbNewMyMsgDao.Properties.TargetId.in(spamUser)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                dbTodayTablesDao.queryBuilder().where(DbTodayTablesDao.Properties.UserId.in(spamUser)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                // The exception itself is dropped, and only a fixed message is logged at debug
                // level.
                LogUtils.logDebug("DeleteLocalDataUtils", DELETE_FAILED);
            }

        }

        if (spamFiles != null && spamFiles.size() > 0) {
            try {
                dbCommentDao.queryBuilder().where(DbCommentDao.Properties.FileId.in(spamFiles)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                dbNewMyMsgDao.queryBuilder().where(DbNewMyMsgDao.Properties.TargetId.in(spamFiles)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                LogUtils.logDebug("DeleteLocalDataUtils", DELETE_FAILED);
            }

        }

        if (spamComments != null && spamComments.size() > 0) {
            try {
                dbCommentDao.queryBuilder().where(DbCommentDao.Properties.CommentId.in(spamComments)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                // Comment ids are strings and are also matched against private message ids, so a
                // message that shares a listed id is deleted too.
                dbPrivateMessageDao.queryBuilder().where(DbPrivateMessageDao.Properties.MessageId.in(spamComments))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                LogUtils.logDebug("DeleteLocalDataUtils", DELETE_FAILED);
            }
        }
    }
}
