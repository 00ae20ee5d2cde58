/*
 * Request body for user registration holding account and password; its ReqData implements
 * Serializable so it can be serialized on its own.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

import java.io.Serializable;

/**
 * 提交用户注册请求的请求实体类。
 */
public class UserRegisterReqBean extends BaseReqBean<UserRegisterReqBean.ReqData> {

    public static class ReqData implements Serializable {
        public String account;
        public String password;
    }
}
