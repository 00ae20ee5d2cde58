/*
 * Ins user post list request parameters; ReqData gives a String ins_user_id, a count, and String
 * max_id and min_id, with the strings null unless set.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 请求Ins用户的帖子列表请求参数
 */
public class QueryInsUserFileListReqBean extends BaseReqBean<QueryInsUserFileListReqBean.ReqData> {

    public static class ReqData {
        public String ins_user_id;
        public int count;
        public String max_id;
        public String min_id;
    }
}
