/*
 * Category content list request parameters; ReqData gives the category_id, the file and user
 * counts, and a long page number, all 0 by default.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 根据指定分类查找内容列表请求参数
 */
public class QueryFileListByCategoryReqBean extends BaseReqBean<QueryFileListByCategoryReqBean.ReqData> {

    public static class ReqData {
        public long category_id;
        public int file_count;
        public int user_count;
        public long page;
    }
}
