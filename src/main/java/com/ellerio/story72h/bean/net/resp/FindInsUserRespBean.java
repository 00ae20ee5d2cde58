/*
 * Response to searching organization users, returning a list of UserAttribute entries that is null
 * until assigned.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 发送搜索机构用户请求的响应实体类。
 */
public class FindInsUserRespBean extends BaseRespBean<FindInsUserRespBean.RespData> {

    public static class RespData {

        public List<UserAttribute> user_attributes;

    }
}
