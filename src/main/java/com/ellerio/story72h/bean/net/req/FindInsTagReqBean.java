/*
 * Ins tag keyword search request parameters; ReqData carries only the search text.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 根据关键字搜索Ins标签请求参数
 */
public class FindInsTagReqBean extends BaseReqBean<FindInsTagReqBean.ReqData> {

    public static class ReqData {
        public String text;
    }
}
