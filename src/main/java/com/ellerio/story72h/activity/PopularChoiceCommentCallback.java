/*
 * Handles the comment reply for one file in the popular-choice list and keeps the per-file update
 * chain moving. A successful reply with comments starts a background PopularChoiceCommentTask that
 * saves them with the spam list, and the file's row is refreshed. Every outcome then calls
 * resetScrollEntry for the file and queryFirstPendingUpdate, so the next queued file gets
 * processed.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.resp.GetCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.List;

class PopularChoiceCommentCallback extends ResultCallback<GetCommentRespBean> {

    final PopularChoiceListActivity activity;
    final Long fileId;


    PopularChoiceCommentCallback(PopularChoiceListActivity activity, Long fileId) {
        this.activity = activity;
        this.fileId = fileId;
    }


    @Override
    public void onResult(ResultMsg msg, GetCommentRespBean respBean) {

        // Cleared first, so a new comment request can start whatever the outcome.
        activity.commentLoading = false;

        if (msg.state == 1) {
            List<Comment> comments = respBean.resp_data.comment_list;
            List<String> spamList = respBean.resp_data.spam_list;
            // Looked up before the thread starts. A result of -1 means the file is not in the
            // list, so the row refresh is skipped.
            int position = activity.indexOfFile(fileId);
            if (comments != null && comments.size() > 0) {
                new Thread(new PopularChoiceCommentTask(this, comments, spamList, position)).start();
                if (position != -1) {
                    // Runs right after the thread starts, without waiting for saveComments to
                    // finish.
                    activity.adapter.notifyItemChanged(position);
                }
            }
            // Both branches finish this file and move on to the next pending update.
            activity.resetScrollEntry(fileId);
            activity.queryFirstPendingUpdate();
        } else {
            activity.resetScrollEntry(fileId);
            activity.queryFirstPendingUpdate();
        }

    }

}
