/*
 * Follow list request parameters; count defaults to 50, and user_id is a boxed Long, so it stays
 * null unless set.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 获取关注列表请求参数
 */
public class GetFollowListReqBean extends BaseReqBean<GetFollowListReqBean.ReqData> {

    public static class ReqData {
        public int count = 50;
        public Long user_id;
        public long starting_at;
        public long end_at;
        public int follow_list;
    }
}
