/*
 * Request body reporting that a file upload finished, carrying three file identifiers and a
 * readable toString for logging.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 提交文件上传完成请求的请求实体类。
 */
public class UploadCompleteReqBean extends BaseReqBean<UploadCompleteReqBean.ReqData> {

    public static class ReqData {

        @Override
        public String toString() {
            return "ReqData{" +
                    "file_id=" + file_id +
                    ", story72h_file_id=" + story72h_file_id +
                    ", qcloud_file_id='" + qcloud_file_id + '\'' +
                    '}';
        }

        /**
         * Boxed Long, unlike the other id, so it stays null when unset and prints as null.
         */
        public Long file_id;
        public long story72h_file_id;
        public String qcloud_file_id;
    }
}
