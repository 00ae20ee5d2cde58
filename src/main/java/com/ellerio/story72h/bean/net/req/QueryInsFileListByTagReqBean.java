/*
 * Ins tag content request parameters; ReqData names the tag by tag_name and carries a count plus
 * String max_id and min_id, which are null by default.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * Ins内容帖子按Tag检索请求参数
 */
public class QueryInsFileListByTagReqBean extends BaseReqBean<QueryInsFileListByTagReqBean.ReqData> {

    public static class ReqData {
        public String tag_name;
        public int count;
        public String max_id;
        public String min_id;
    }
}
