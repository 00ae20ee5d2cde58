/*
 * Response returning the user's personal tags as a Tag list, null until the field is assigned.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 获取个人标签的响应实体类。
 */
public class GetPrivateTagListRespBean extends BaseRespBean<GetPrivateTagListRespBean.RespData> {

    public static class RespData {
        public List<Tag> tag_list;
    }
}
