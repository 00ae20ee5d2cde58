/*
 * Ins user keyword search request parameters; ReqData carries only the search text.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 根据关键字搜索Ins用户请求参数
 */
public class FindInsUserReqBean extends BaseReqBean<FindInsUserReqBean.ReqData> {

    public static class ReqData {
        public String text;
    }
}
