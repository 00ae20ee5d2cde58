/*
 * Upload response; RespData holds a single FileAttribute and, unlike the RespData of
 * UploadCompleteRespBean, no toString override.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 上传文件
 */
public class UploadRespBean4F72h extends BaseRespBean<UploadRespBean4F72h.RespData> {
    public static class RespData {

        public FileAttribute file_attribute;

    }
}
