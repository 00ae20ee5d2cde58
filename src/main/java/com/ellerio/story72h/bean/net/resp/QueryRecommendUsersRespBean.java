/*
 * Response for the recommendation list; RespData, the type argument of BaseRespBean, holds a
 * UserFile list and, unlike the category query, no page value.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserFile;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 获取推荐列表
 * */
public class QueryRecommendUsersRespBean extends BaseRespBean<QueryRecommendUsersRespBean.RespData>
{
    public static class RespData {
        public List<UserFile> user_file_list;
    }
}
