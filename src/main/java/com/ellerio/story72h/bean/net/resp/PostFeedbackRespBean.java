/*
 * Response to submitting feedback; its RespData carries no fields.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送提交反馈信息请求的响应实体类。
 */
public class PostFeedbackRespBean extends BaseRespBean<PostFeedbackRespBean.RespData> {

    public static class RespData {

    }
}
