/*
 * Private message report request parameters; ReqData gives the user_id, the String message_id and
 * the report text.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 举报私信的参数
 */
public class InformPrivateMessageReqBean extends BaseReqBean<InformPrivateMessageReqBean.ReqData> {

    public static class ReqData {

        public long user_id;
        public String message_id;
        public String text;
    }
}
