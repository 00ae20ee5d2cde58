/*
 * Response to fetching tags, holding a Tag list with no default value and an int page field.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 发送获取标签的请求的响应实体类。
 */
public class GetTagListRespBean extends BaseRespBean<GetTagListRespBean.RespData> {

    public static class RespData {
        public List<Tag> tag_list;

        public int page;
    }
}
