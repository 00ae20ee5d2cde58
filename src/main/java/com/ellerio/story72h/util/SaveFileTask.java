/*
 * Persists one file and its related rows on the executor: it converts the file's transfer URLs,
 * the file itself and its tag list through EntityConverter, then writes transfer URLs, the file
 * row, one file-to-tag link per tag, and the tags. The writes are separate DAO calls, not one
 * transaction, so a failure part way leaves the earlier ones stored.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.database.entity.Tag2;

import de.greenrobot.event.util.AsyncExecutor;

import java.util.ArrayList;

class SaveFileTask implements AsyncExecutor.RunnableEx {
    final DbManager owner;
    FileAttribute file;

    public SaveFileTask(DbManager owner, FileAttribute file) {
        this.owner = owner;
        this.file = file;
        // An invalid file is only logged; run repeats the check and returns without writing.
        if (this.file == null || this.file.file_id == 0L) {
            LogUtils.logError(DbManager.TAG, "保存文件失败 --> 文件为空");
            return;
        }
    }

    @Override
    public void run() {

        if (file == null || file.file_id == 0L) {
            return;
        }

        try {

            // Raw list because toTransferUrlEntity returns Object; the DAO call below takes it as
            // is.
            ArrayList transfer_url = new ArrayList<>();
            if (file.file_transfer_url != null && file.file_transfer_url.size() > 0) {
                for (FileTransferUrl url : file.file_transfer_url) {
                    if (file.file_id != 0L) {
                        Object imgEntity = EntityConverter.toTransferUrlEntity(url, file.file_id);
                        transfer_url.add(imgEntity);
                    }
                }
            }
            // Converted before any write, so a conversion failure here stores nothing.
            Story fileEntity = EntityConverter.toFileEntity(file);

            owner.fileTransferUrlDao.insertOrReplaceInTx(transfer_url);
            owner.fileAttrsInfoDao.insertOrReplace(fileEntity);
            // toTagEntities may return null, in which case no links or tags are written.
            ArrayList<Tag2> tags = EntityConverter.toTagEntities(file.tag_list);
            if (tags != null) {
                for (Tag2 tag : tags) {
                    // Links the file to each tag with the file's timestamp, e.g. file 7 with tags
                    // 3 and 5 gives links (7,3) and (7,5); each link is its own insertOrReplace,
                    // written before the tags themselves.
                    StoryTag fileToTagEntity = new StoryTag(file.file_id, tag.getId(), file.timestamp);
                    owner.fileToTagDao.insertOrReplace(fileToTagEntity);
                }
                // All tags of this file are written in one transaction, replacing existing rows
                // with the same key.
                owner.tagDao.insertOrReplaceInTx(tags);

            }
        } catch (Exception e) {
            LogUtils.logError(DbManager.TAG, "保存文件失败");
            e.printStackTrace();
        }
    }
}
