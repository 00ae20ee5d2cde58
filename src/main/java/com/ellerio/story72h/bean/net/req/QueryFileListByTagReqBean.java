/*
 * Tag-based content list request parameters; tag_id is a primitive long, count defaults to 50, and
 * starting_at and end_at default to 0.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 按标签查询请求参数
 */
public class QueryFileListByTagReqBean extends BaseReqBean<QueryFileListByTagReqBean.ReqData> {

    public static class ReqData {
        public long tag_id;
        public int count = 50;
        public long starting_at;
        public long end_at;
    }
}
