/*
 * Response to preparing a file upload, returning a long file id, file attributes, a signature
 * string and a list of file transfer URLs.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 准备上传文件请求的响应实体类。
 */
public class PreuploadRespBean extends BaseRespBean<PreuploadRespBean.RespData> {

    public static class RespData {

        public long story72h_file_id;

        public FileAttribute file_attribute;

        public String qcloud_sign;

        public List<FileTransferUrl> file_transfer_url;


    }
}
