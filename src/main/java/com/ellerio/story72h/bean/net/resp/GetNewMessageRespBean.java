/*
 * Response to fetching new messages, whose Message list starts as an empty ArrayList so a new bean
 * holds no null list.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送获取新消息请求的响应实体类。
 */
public class GetNewMessageRespBean extends BaseRespBean<GetNewMessageRespBean.RespData> {

    public static class RespData {

        public List<Message> message_list = new ArrayList<>();

    }
}
