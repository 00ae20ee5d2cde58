/*
 * Comment report request parameters; ReqData names the post by a long file_id and the comment by a
 * String comment_id, and adds the report text.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 举报评论消息的参数
 */
public class InformCommentReqBean extends BaseReqBean<InformCommentReqBean.ReqData> {

    public static class ReqData {

        public long file_id;
        public String comment_id;
        public String text;
    }
}
