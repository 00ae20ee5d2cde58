/*
 * Response to searching organization user tags, holding the matched Tag list, which stays null
 * until assigned.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 发送搜索机构用户的标签的请求的响应实体类。
 */
public class FindInsTagRespBean extends BaseRespBean<FindInsTagRespBean.RespData> {

    public static class RespData {
        public List<Tag> tag_list;
    }
}
