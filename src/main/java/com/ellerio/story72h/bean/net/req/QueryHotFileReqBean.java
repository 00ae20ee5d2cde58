/*
 * Hottest content request parameters; count and page are primitives, while tag_id is a Long that
 * stays null when unset.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 查找最热内容请求参数
 */
public class QueryHotFileReqBean extends BaseReqBean<QueryHotFileReqBean.ReqData> {

    public static class ReqData {
        public int count;
        public int page;
        public Long tag_id;
    }
}
