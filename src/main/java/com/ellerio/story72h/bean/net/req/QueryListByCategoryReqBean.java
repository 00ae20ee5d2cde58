/*
 * Request body for a category list query, holding the category id, page and two count fields.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

public class QueryListByCategoryReqBean extends BaseReqBean<QueryListByCategoryReqBean.ReqData>{
    public static class ReqData{
        public long category_id;
        public long page;
        public int user_count;
        public int file_count;
    }
}
