/*
 * Response for upload completion; RespData holds one FileAttribute, and its toString prints that
 * field, or null when it is absent.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

public class UploadCompleteRespBean extends BaseRespBean<UploadCompleteRespBean.RespData> {
    public static class RespData {
        public FileAttribute file_attribute;

        @Override
        public String toString() {
            return "RespData{" +
                    "file_attribute=" + file_attribute +
                    '}';
        }
    }
}
