/*
 * Request parameters for categories with their posts; ReqData sets the file and category counts, a
 * page number and a source string, which are 0 or null by default.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 获取分类列表附带内容帖子列表请求参数
 */
public class GetCategoryListWithFileReqBean extends BaseReqBean<GetCategoryListWithFileReqBean.ReqData> {

    public static class ReqData {
        public int file_count;
        public int category_count;
        public int page;
        public String source;
    }
}
