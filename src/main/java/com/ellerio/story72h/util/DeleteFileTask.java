/*
 * Deletes everything stored for one file on the executor: the file attribute row by its key, then
 * all transfer URL, file-to-tag and comment rows whose FileId matches. The four deletes are
 * separate statements without a shared transaction.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbFileTransferUrlDao;

import de.greenrobot.event.util.AsyncExecutor;

/**
 * 根据id删除文件
 */

class DeleteFileTask implements AsyncExecutor.RunnableEx {
    final DbManager owner;
    Long fileId;

    public DeleteFileTask(DbManager manager, Long fileId) {
        owner = manager;
        this.fileId = fileId;
        // A bad id is only logged here; it is still stored, so run returns without touching the
        // database.
        if (fileId == null || fileId == 0) {
            LogUtils.logError(DbManager.TAG, "删除文件出错--> 文件ID为空");
            return;
        }
    }

    @Override
    public void run() {

        if (fileId == null || fileId == 0) {
            return;
        }
        try {
            // Uses fileId as the primary key of the file attribute table, unlike the three deletes
            // below, which match the FileId column.
            owner.fileAttrsInfoDao.deleteByKey(fileId);
            // Each delete runs as one SQL DELETE, and entities already loaded in the session are
            // not detached from it.
            owner.fileTransferUrlDao.queryBuilder()
                    .where(DbFileTransferUrlDao.Properties.FileId.eq(fileId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            owner.fileToTagDao.queryBuilder()
                    .where(DbFileToTagDao.Properties.FileId.eq(fileId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            owner.commentDao.queryBuilder()
                    .where(DbCommentDao.Properties.FileId.eq(fileId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            LogUtils.logError(DbManager.TAG, "删除文件出错");
            e.printStackTrace();
        }
    }
}
