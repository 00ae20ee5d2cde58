/*
 * Response listing users who follow an organization user, with an int page and a UserInfo list
 * that starts empty rather than null.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取机构用户被关注列表的响应实体类。
 */
public class GetInsUserFollowListRespBean extends BaseRespBean<GetInsUserFollowListRespBean.RespData> {

    public static class RespData {

        public int page;

        public List<UserInfo> user_list = new ArrayList<>();

    }
}
