/*
 * Response to fetching the last message fetch time, returned as a single long time.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送获取最近一次消息拉取时间的http请求的响应实体类。
 */
public class GetLastMessageTimeRespBean extends BaseRespBean<GetLastMessageTimeRespBean.RespData> {

    public static class RespData {

        public long time;

    }
}
