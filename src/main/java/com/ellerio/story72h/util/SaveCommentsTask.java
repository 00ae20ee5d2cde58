/*
 * Writes a batch of comments: they are converted to StoryDetail entities through EntityConverter
 * and written with insertOrReplaceInTx in one transaction, replacing existing rows with matching
 * keys. Failures are logged, not rethrown.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.database.entity.StoryDetail;

import de.greenrobot.event.util.AsyncExecutor;

import java.util.ArrayList;
import java.util.List;

class SaveCommentsTask implements AsyncExecutor.RunnableEx {
    final DbManager owner;
    List<Comment> comments;

    public SaveCommentsTask(DbManager owner, List<Comment> comments) {
        this.owner = owner;
        this.comments = comments;
        // The list is stored even when empty or null and only logged; run repeats the check and
        // does nothing. It is not copied, so changes the caller makes before run are seen.
        if (comments == null || comments.isEmpty()) {
            LogUtils.logError(DbManager.TAG, "保存讨论失败 --> 讨论为空");
            return;
        }
    }

    @Override
    public void run() {
        if (comments == null || comments.isEmpty()) {
            return;
        }
        try {
            ArrayList<StoryDetail> commentEntities = EntityConverter.toCommentEntities(comments);
            // A failure inside the transaction rolls it back, so none of the batch is written.
            owner.commentDao.insertOrReplaceInTx(commentEntities);
        } catch (Exception e) {
            LogUtils.logError(DbManager.TAG, "保存讨论失败");
            e.printStackTrace();
        }
    }
}
