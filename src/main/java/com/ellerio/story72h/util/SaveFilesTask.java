/*
 * Persists a batch of files in two phases: it first converts every file's transfer URLs, file row,
 * tags and file-to-tag links into four lists, then writes each list with one insertOrReplaceInTx
 * call. Each call is its own transaction, so a failure in a later one leaves the earlier lists
 * stored, while a failure during conversion writes nothing.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.database.entity.Tag2;

import de.greenrobot.event.util.AsyncExecutor;

import java.util.ArrayList;
import java.util.List;

class SaveFilesTask implements AsyncExecutor.RunnableEx {
    final DbManager owner;
    List<FileAttribute> files;

    public SaveFilesTask(DbManager owner, List<FileAttribute> files) {
        this.owner = owner;
        // For an empty or null list, files stays null and run returns at once.
        if (files == null || files.isEmpty()) {
            LogUtils.logError(DbManager.TAG, "文件为空");
            return;
        }
        // Copied so later changes to the caller's list do not reach the task; the FileAttribute
        // objects themselves are shared.
        this.files = new ArrayList<>(files);
    }

    @Override
    public void run() {
        if (files == null || files.isEmpty()) {
            return;
        }
        try {
            final List transferImages = new ArrayList<>();
            final List<Story> fileEntities = new ArrayList<>();
            final List<Tag2> tagEntities = new ArrayList<>();
            final List<StoryTag> fileToTagEntities = new ArrayList<>();
            for (FileAttribute file : files) {
                // Only null entries are skipped; every other file is converted whatever its
                // file_id.
                if (file == null) {
                    continue;
                }

                //转换文件URL
                if (file.file_transfer_url != null && file.file_transfer_url.size() > 0) {
                    for (FileTransferUrl url : file.file_transfer_url) {
                        Object transferEntity = EntityConverter.toTransferUrlEntity(url, file.file_id);
                        transferImages.add(transferEntity);
                    }
                }

                Story fileEntity = EntityConverter.toFileEntity(file);
                fileEntities.add(fileEntity);
                ArrayList<Tag2> tags = EntityConverter.toTagEntities(file.tag_list);
                if (tags != null) {
                    for (Tag2 tag : tags) {
                        StoryTag fileToTagEntity = new StoryTag(file.file_id, tag.getId(),
                                file.timestamp);
                        fileToTagEntities.add(fileToTagEntity);
                        // A tag shared by several files is added once per file, e.g. files with
                        // tags {1,2} and {2} give three links and tags [1,2,2]; insertOrReplace
                        // lets the later copy overwrite.
                        tagEntities.add(tag);
                    }
                }
            }
            // Writes go in this order: transfer URLs, file rows, links, then tags.
            owner.fileTransferUrlDao.insertOrReplaceInTx(transferImages);
            owner.fileAttrsInfoDao.insertOrReplaceInTx(fileEntities);
            owner.fileToTagDao.insertOrReplaceInTx(fileToTagEntities);
            owner.tagDao.insertOrReplaceInTx(tagEntities);
        } catch (Exception e) {
            LogUtils.logError(DbManager.TAG, "保存文件失败");
            e.printStackTrace();
        }
    }
}
