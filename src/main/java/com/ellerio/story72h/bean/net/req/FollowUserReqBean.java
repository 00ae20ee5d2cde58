/*
 * Follow-user request parameters; ReqData holds the target user_id and an int follow flag.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 关注用户请求参数
 */
public class FollowUserReqBean extends BaseReqBean<FollowUserReqBean.ReqData> {

    public static class ReqData {

        public long user_id;
        public int follow;
    }
}
