/*
 * Delete-post request parameters; the nested ReqData holds only the file_id of the post to remove.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 删帖请求参数
 */
public class DeleteReqBean extends BaseReqBean<DeleteReqBean.ReqData> {

    public static class ReqData {
        public long file_id;
    }
}
