/*
 * Hottest-content-by-tag request parameters; ReqData carries tag_id, count, starting_at and end_at
 * with no defaults, so count is 0 unless set.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 根据标签查找最热内容请求参数
 */
public class QueryHotFileByTagReqBean extends BaseReqBean<QueryHotFileByTagReqBean.ReqData> {

    public static class ReqData {
        public long tag_id;
        public int count;
        public long starting_at;
        public long end_at;
    }
}
