/*
 * Response for the pinned users query; RespData, the type argument of BaseRespBean, holds a list
 * of TopUser entries.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.TopUser;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 查询置顶用户
 * */
public class QueryTopUsersRespBean extends BaseRespBean<QueryTopUsersRespBean.RespData>
{
    public static class RespData {
        public List<TopUser> top_user_list;
    }
}
