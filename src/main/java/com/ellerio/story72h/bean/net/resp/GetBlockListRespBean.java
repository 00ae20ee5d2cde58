/*
 * Response listing blocked users as UserInfo entries; the list starts as an empty ArrayList rather
 * than null.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取屏蔽列表的响应实体类。
 */
public class GetBlockListRespBean extends BaseRespBean<GetBlockListRespBean.RespData> {

    public static class RespData {

        public List<UserInfo> user_list = new ArrayList<>();

    }
}
