/*
 * Update-check request parameters for one object; ReqData pairs the file_id with a previous_update
 * value, and its toString prints both, so a new instance with file_id 7 gives ReqDate{file_id=7,
 * previous_update=0}.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 查询对象更新请求参数
 */
public class QueryFileUpdateReqBean extends BaseReqBean<QueryFileUpdateReqBean.ReqData> {

    public static class ReqData {
        public long file_id;
        public long previous_update;

        @Override
        public String toString() {
            return "ReqDate{" +
                    "file_id=" + file_id +
                    ", previous_update=" + previous_update +
                    '}';
        }
    }
}
