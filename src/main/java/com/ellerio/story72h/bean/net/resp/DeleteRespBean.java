/*
 * Response to deleting one's own work; its RespData carries no fields.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送删除个人作品请求的响应实体类。
 */
public class DeleteRespBean extends BaseRespBean<DeleteRespBean.RespData> {

    public static class RespData {

    }
}
