/*
 * User lookup request parameters; ReqData carries one primitive user_id, which is 0 unless
 * assigned.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 根据用户id查用户请求参数
 */
public class QueryUserReqBean extends BaseReqBean<QueryUserReqBean.ReqData> {

    public static class ReqData {
        public long user_id;
    }
}
