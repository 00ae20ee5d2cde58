package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.resp.GetCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.List;

/**
 * One page of a story's comments: shows and stores them and drops the spam ones; a short page
 * means there are no older ones.
 */
class GetCommentCallback extends ResultCallback<GetCommentRespBean> {

    final CommentsActivity activity;

    GetCommentCallback(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultMsg msg, GetCommentRespBean respBean) {
        activity.isLoadingComments = false;
        activity.adapter.hasHeader = false;
        if (msg.state == 1 && activity.isAlive()) {
            List<Comment> comments = respBean.resp_data.comment_list;
            activity.addComments(comments);
            activity.saveComments(comments);
            activity.removeSpamComments(respBean.resp_data.spam_list);
            activity.noMoreComments = comments.size() < 30;
            activity.resetShowTimes();
            activity.updateTitle();
        }
        activity.adapter.notifyDataSetChanged();
    }
}
