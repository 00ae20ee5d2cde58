/*
 * Message list request parameters; ReqData holds starting_at, end_at and count, all primitives
 * that default to 0 when unset.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 获取消息列表请求参数
 */
public class GetMessageListReqBean extends BaseReqBean<GetMessageListReqBean.ReqData> {

    public static class ReqData {
        public long starting_at;
        public long end_at;
        public int count;
    }
}
