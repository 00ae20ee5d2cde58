/*
 * Send-private-message request parameters; ReqData wraps one PrivateMessage object in
 * private_message, which is null until the caller sets it.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 发送私信
 */
public class PostPrivateMessageReqBean extends BaseReqBean<PostPrivateMessageReqBean.ReqData> {

    public static class ReqData {

        public PrivateMessage private_message;
    }
}
