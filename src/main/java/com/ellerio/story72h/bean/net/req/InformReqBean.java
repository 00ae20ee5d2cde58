/*
 * Post report request parameters; ReqData holds the file_id and an information string, and its
 * toString prints both with information in quotes, shown as 'null' when it is unset.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 举报接口请求参数
 */
public class InformReqBean extends BaseReqBean<InformReqBean.ReqData> {

    public static class ReqData {

        public long file_id;
        public String information;

        @Override
        public String toString() {
            return "ReqDate{" +
                    "file_id=" + file_id +
                    ", information='" + information + '\'' +
                    '}';
        }
    }
}
