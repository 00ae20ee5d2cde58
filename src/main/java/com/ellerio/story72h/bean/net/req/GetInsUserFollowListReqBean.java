/*
 * Ins user follow list request parameters; count defaults to 50, ins_user_id is a nullable Long,
 * and page starts at 0.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 获取Ins用户关注列表请求参数
 */
public class GetInsUserFollowListReqBean extends BaseReqBean<GetInsUserFollowListReqBean.ReqData> {

    public static class ReqData {
        public int count = 50;
        public Long ins_user_id;
        public int page;
    }
}
