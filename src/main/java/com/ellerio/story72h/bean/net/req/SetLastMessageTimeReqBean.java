/*
 * Request body for updating the last message fetch time, carrying a single long time field.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 发送更新最近一次消息拉取时间的http请求的请求实体类。
 */
public class SetLastMessageTimeReqBean extends BaseReqBean<SetLastMessageTimeReqBean.ReqData> {

    public static class ReqData {
        public long time;
    }
}
