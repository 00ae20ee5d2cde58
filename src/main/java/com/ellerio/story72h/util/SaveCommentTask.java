/*
 * Converts one Comment to a StoryDetail entity through EntityConverter and writes it with
 * insertOrReplace, so a stored row with the same key is overwritten. Any exception is logged and
 * swallowed, so the caller gets no signal of failure; DbManager.saveComment has already rejected
 * null.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.database.entity.StoryDetail;

import de.greenrobot.event.util.AsyncExecutor;

class SaveCommentTask implements AsyncExecutor.RunnableEx {
    final DbManager owner;
    Comment comment;

    public SaveCommentTask(DbManager owner, Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void run() {
        try {
            StoryDetail commentEntity = EntityConverter.toCommentEntity(comment);
            owner.commentDao.insertOrReplace(commentEntity);
        } catch (Exception e) {
            LogUtils.logError(DbManager.TAG, "保存讨论失败");
            e.printStackTrace();
        }
    }
}
