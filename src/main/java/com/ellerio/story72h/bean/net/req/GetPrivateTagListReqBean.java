/*
 * Personal tag list request parameters; ReqData carries only a count, which is 0 unless set.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 获取个人标签列表请求参数
 */
public class GetPrivateTagListReqBean extends BaseReqBean<GetPrivateTagListReqBean.ReqData> {

    public static class ReqData {
        public int count;
    }
}
