/*
 * Request parameters for tags with their posts; file_count is a boxed Integer that stays null when
 * unset, unlike page and tag_count.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 获取标签列表附带标签的帖子的请求参数
 */
public class GetTagListWithFileReqBean extends BaseReqBean<GetTagListWithFileReqBean.ReqData> {

    public static class ReqData {
        public int page;
        public Integer file_count;
        public int tag_count;
    }
}
