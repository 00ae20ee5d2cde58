/*
 * Response to fetching the message list, holding Message entries in a list that is null until
 * assigned.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 发送获取消息列表的请求的响应实体类。
 */
public class GetMessageListRespBean extends BaseRespBean<GetMessageListRespBean.RespData> {

    public static class RespData {
        public List<Message> message_list;
    }
}
