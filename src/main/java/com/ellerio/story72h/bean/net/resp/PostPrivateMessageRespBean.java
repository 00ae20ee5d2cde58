/*
 * Response to sending an in-site private message, returning one PrivateMessage object in RespData.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送提交站内信消息的请求的响应实体类。
 */
public class PostPrivateMessageRespBean extends BaseRespBean<PostPrivateMessageRespBean.RespData> {

    public static class RespData {

        public PrivateMessage private_message;

    }
}
