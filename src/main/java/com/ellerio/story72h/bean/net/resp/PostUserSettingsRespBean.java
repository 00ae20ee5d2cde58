/*
 * Response to submitting user settings; RespData declares no fields.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送提交用户设置的请求的响应实体类。
 */
public class PostUserSettingsRespBean extends BaseRespBean<PostUserSettingsRespBean.RespData> {

    public static class RespData {

    }
}
