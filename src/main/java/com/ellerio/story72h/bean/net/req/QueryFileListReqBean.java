/*
 * Time-based content list request parameters; count defaults to 50, tag_id is a Long that stays
 * null when no tag is set, and type and source default to 0 and null.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 按时间查询内容列表
 */
public class QueryFileListReqBean extends BaseReqBean<QueryFileListReqBean.ReqData> {

    public static class ReqData {
        public long starting_at;
        public long end_at;
        public Long tag_id;
        public int count = 50;
        public int type;
        public String source;
    }
}
