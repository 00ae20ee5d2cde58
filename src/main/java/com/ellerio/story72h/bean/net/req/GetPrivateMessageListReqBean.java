/*
 * Private message list request parameters for a given user_id; count defaults to 50, while
 * starting_at and end_at default to 0.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 获取私信消息列表请求参数
 */
public class GetPrivateMessageListReqBean extends BaseReqBean<GetPrivateMessageListReqBean.ReqData> {

    public static class ReqData {
        public int count = 50;
        public long starting_at;
        public long end_at;
        public long user_id;
    }
}
