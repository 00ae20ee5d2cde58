/*
 * Feedback request parameters; ReqData carries a single feedback string for the developers.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 发送意见反馈给开发者
 */
public class PostFeedbackReqBean extends BaseReqBean<PostFeedbackReqBean.ReqData> {

    public static class ReqData {
        public String feedback;
    }
}
