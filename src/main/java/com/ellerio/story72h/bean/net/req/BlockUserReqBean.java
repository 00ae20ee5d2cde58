/*
 * Block-user request parameters: the nested ReqData carries the target user_id and an int block
 * flag.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 封禁用户请求参数
 */
public class BlockUserReqBean extends BaseReqBean<BlockUserReqBean.ReqData> {

    public static class ReqData {
        public long user_id;

        public int block;
    }
}
