package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.DiscussInfo;
import com.ellerio.story72h.bean.net.resp.PostCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

/**
 * The answer to one posted comment: sent (type 0) or failed (type 2, tap to resend); then the next
 * queued comment goes out.
 */
class SendCommentCallback extends ResultCallback<PostCommentRespBean> {

    final CommentsActivity activity;
    final DiscussInfo info;
    final boolean isResend;

    SendCommentCallback(CommentsActivity activity, DiscussInfo info, boolean isResend) {
        this.activity = activity;
        this.info = info;
        this.isResend = isResend;
    }

    @Override
    public void onResult(ResultMsg msg, PostCommentRespBean respBean) {
        activity.canSend = true;
        if (msg.state == 1) {
            info.setType(0);
            activity.sentInfos.remove(info);
        } else {
            info.setType(2);
        }
        info.setIsReSend(false);
        activity.adapter.notifyDataSetChanged();
        for (DiscussInfo next : activity.sentInfos) {
            if (next.getType() == 1) {
                activity.sendComment(next, false);
                break;
            }
        }
    }
}
