/*
 * Blocked-user list request parameters; ReqData defaults count to 50 and leaves starting_at and
 * end_at at 0 until they are set.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 查找被封禁用户列表请求参数
 */
public class GetBlockListReqBean extends BaseReqBean<GetBlockListReqBean.ReqData> {

    public static class ReqData {
        public int count = 50;
        public long starting_at;
        public long end_at;
    }
}
