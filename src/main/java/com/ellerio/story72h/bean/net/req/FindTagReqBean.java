/*
 * Tag keyword search request parameters; ReqData pairs the search text with an int count, which is
 * 0 unless set.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 根据关键字搜索标签请求参数
 */
public class FindTagReqBean extends BaseReqBean<FindTagReqBean.ReqData> {

    public static class ReqData {
        public String text;
        public int count;
    }
}
