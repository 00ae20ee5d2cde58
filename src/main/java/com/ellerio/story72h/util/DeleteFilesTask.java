/*
 * Deletes the stored data of many files at once on the executor: file attribute, transfer URL,
 * file-to-tag and comment rows whose FileId is in the list, then each file's local image cache
 * entry. DbManager.deleteFiles hands it lists of at most 100 ids, each becoming one parameter of
 * an IN clause.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbFileTransferUrlDao;
import com.ellerio.story72h.imagecache.ImageCache;

import de.greenrobot.event.util.AsyncExecutor;

import java.util.List;

/**
 * 批量删除文件
 */

class DeleteFilesTask implements AsyncExecutor.RunnableEx {
    final DbManager owner;
    List<Long> fileIds;

    public DeleteFilesTask(DbManager owner, List<Long> fileIds) {
        this.owner = owner;
        // An empty or null list leaves fileIds null, which makes run return at once.
        if (fileIds == null || fileIds.isEmpty()) {
            LogUtils.logError(DbManager.TAG, "删除文件出错--> 文件ID为空");
            return;
        }
        // Kept by reference, so it may be a subList view of the caller's list.
        this.fileIds = fileIds;
    }

    @Override
    public void run() {
        if (fileIds == null || fileIds.isEmpty()) {
            return;
        }
        try {
            // Unlike DeleteFileTask, file attribute rows are matched through the FileId column
            // rather than by key.
            owner.fileAttrsInfoDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.FileId.in(fileIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            owner.fileTransferUrlDao.queryBuilder().where(DbFileTransferUrlDao.Properties.FileId.in(fileIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            owner.fileToTagDao.queryBuilder().where(DbFileToTagDao.Properties.FileId.in(fileIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            owner.commentDao.queryBuilder().where(DbCommentDao.Properties.FileId.in(fileIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            // 删除这些文件的本地缓存
            for (Long fileId: fileIds) {
                // The cache is keyed by the id's decimal text, e.g. 42 becomes "42"; this loop is
                // reached only after all four deletes succeed.
                ImageCache.deleteCache(""+fileId);
            }

        } catch (Exception e) {
            // Any exception skips the remaining deletes and the cache cleanup; earlier deletes are
            // not undone.
            LogUtils.logError(DbManager.TAG, "删除文件出错");
            e.printStackTrace();
        }
    }
}
