/*
 * Request body marking content as uninteresting, identified by the long file_id in ReqData.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 发送不感兴趣内容请求的请求实体类。
 */
public class UninterestedReqBean extends BaseReqBean<UninterestedReqBean.ReqData> {

    public static class ReqData {
        public long file_id;
    }
}
