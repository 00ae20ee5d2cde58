/*
 * Response for a user query; RespData, the type argument of BaseRespBean, holds a single
 * UserAttribute.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 查询用户
 * */

public class QueryUserRespBean extends BaseRespBean<QueryUserRespBean.RespData> {
    public static class RespData {
        public UserAttribute user_attribute;
    }
}
