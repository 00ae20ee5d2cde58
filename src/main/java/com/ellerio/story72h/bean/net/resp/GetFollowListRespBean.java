/*
 * Response holding the follow list as UserInfo entries, initialized to an empty ArrayList so it is
 * not null on a new bean.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取关注列表的响应实体类。
 */
public class GetFollowListRespBean extends BaseRespBean<GetFollowListRespBean.RespData> {

    public static class RespData {

        public List<UserInfo> user_list = new ArrayList<>();

    }
}
