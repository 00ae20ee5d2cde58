/*
 * Tag list request parameters; ReqData carries a page and a count, both 0 until they are assigned.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 获取标签列表请求参数
 */
public class GetTagListReqBean extends BaseReqBean<GetTagListReqBean.ReqData> {

    public static class ReqData {
        public int page;
        public int count;
    }
}
