/*
 * Comment list request parameters; ReqData names the post by file_id and carries count,
 * starting_at and end_at.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 获取评论列表请求参数
 */
public class GetCommentReqBean extends BaseReqBean<GetCommentReqBean.ReqData> {

    public static class ReqData {
        public long file_id;
        public int count;
        public long starting_at;
        public long end_at;
    }
}
