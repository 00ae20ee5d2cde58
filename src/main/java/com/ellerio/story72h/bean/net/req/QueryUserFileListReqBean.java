/*
 * Per-user content request parameters; user_id and tag_id are boxed Longs that stay null when
 * unset, while count, starting_at and end_at default to 0.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 根据用户id查内容请求参数
 */
public class QueryUserFileListReqBean extends BaseReqBean<QueryUserFileListReqBean.ReqData> {

    public static class ReqData {
        public Long user_id;
        public Long tag_id;
        public int count;
        public long starting_at;
        public long end_at;
    }
}
