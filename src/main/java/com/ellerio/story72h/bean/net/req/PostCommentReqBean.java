/*
 * Post-comment request parameters; ReqData wraps a whole Comment object rather than separate
 * fields, and it is null until assigned.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 发送评论的请求参数
 */
public class PostCommentReqBean extends BaseReqBean<PostCommentReqBean.ReqData> {

    public static class ReqData {
        public Comment comment;
    }
}
