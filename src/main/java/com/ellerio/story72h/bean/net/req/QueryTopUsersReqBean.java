/*
 * Top-user request parameters; ReqData carries only a user_count, which is 0 unless set.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 查找顶级用户请求参数
 */
public class QueryTopUsersReqBean extends BaseReqBean<QueryTopUsersReqBean.ReqData> {

    public static class ReqData {
        public int user_count;
    }
}
