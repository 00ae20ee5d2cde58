/*
 * Request body for user login, wrapping one UserAttribute in ReqData.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 提交用户登录请求的请求实体类。
 */
public class UserLoginReqBean extends BaseReqBean<UserLoginReqBean.ReqData> {

    public static class ReqData {

        @Override
        public String toString() {
            return "ReqData{" +
                    "user_attribute='" + user_attribute + '\'' +
                    '}';
        }

        /**
         * Created eagerly, so callers can fill its fields on a fresh bean without a null check.
         */
        public UserAttribute user_attribute = new UserAttribute();
    }
}
