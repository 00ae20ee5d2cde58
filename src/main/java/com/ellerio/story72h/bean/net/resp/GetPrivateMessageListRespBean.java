/*
 * Response returning in-site private messages as a PrivateMessage list, which has no initializer
 * and starts null.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 获取站内信消息列表的响应实体类。
 */
public class GetPrivateMessageListRespBean extends BaseRespBean<GetPrivateMessageListRespBean.RespData> {

    public static class RespData {
        public List<PrivateMessage> private_message_list;
    }
}
