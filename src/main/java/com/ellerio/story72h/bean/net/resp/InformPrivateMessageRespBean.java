/*
 * Response to reporting an in-site private message; its RespData defines no fields.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送举报站内信消息的请求的响应实体类。
 */
public class InformPrivateMessageRespBean extends BaseRespBean<InformPrivateMessageRespBean.RespData> {

    public static class RespData {

    }
}
