/*
 * Response to a general report request; RespData has no fields.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送举报信息的请求的响应实体类。
 */
public class InformRespBean extends BaseRespBean<InformRespBean.RespData> {

    public static class RespData {

    }
}
