/*
 * Recommended-user request parameters; ReqData carries an int type together with user_count and
 * file_count, each 0 until it is assigned.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 查询推荐用户请求参数
 */
public class QueryRecommendUsersReqBean extends BaseReqBean<QueryRecommendUsersReqBean.ReqData> {

    public static class ReqData {
        public int type;
        public int user_count;
        public int file_count;
    }
}
