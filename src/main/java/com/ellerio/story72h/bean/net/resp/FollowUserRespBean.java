/*
 * Response to following an individual user, returning the followed user's UserAttribute plus a
 * long timestamp.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送关注个人用户请求的响应实体类。
 */
public class FollowUserRespBean extends BaseRespBean<FollowUserRespBean.RespData> {

    public static class RespData {

        public UserAttribute user_attribute;

        public long timestamp;

    }
}
