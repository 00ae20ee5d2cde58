/*
 * Registered-user login request parameters; ReqData holds a password and a user_attribute that
 * each instance creates up front, so user_attribute starts non-null.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 注册用户登录请求参数
 */
public class RegisteredUserLoginReqBean extends BaseReqBean<RegisteredUserLoginReqBean.ReqData> {

    public static class ReqData {
        public String password;

        public UserAttribute user_attribute = new UserAttribute();
    }
}
