/*
 * Request body for changing the user icon; its ReqData carries no fields.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 发送改变用户头像请求的请求实体类。
 */
public class SetUserIconReqBean extends BaseReqBean<SetUserIconReqBean.ReqData> {

    public static class ReqData {

    }
}
