/*
 * Follow-Ins-user request parameters; ReqData identifies the Ins user by a String ins_user_id.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 关注Ins用户请求参数
 */
public class FollowInsUserReqBean extends BaseReqBean<FollowInsUserReqBean.ReqData> {

    public static class ReqData {
        public String ins_user_id;
    }
}
