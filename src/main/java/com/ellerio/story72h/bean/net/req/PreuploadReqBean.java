/*
 * Pre-upload request parameters that describe a file before its upload: content hash, size, image
 * dimensions, tag list, lifetime, description and filename. No field has a default, so unset
 * numbers are 0 and unset references are null.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

import java.util.List;

/**
 * 预上传请求参数
 */
public class PreuploadReqBean extends BaseReqBean<PreuploadReqBean.ReqData> {

    public static class ReqData {
        public String hash;
        public long size;
        public int image_height;
        public int image_width;
        public List<Tag> tag_list;
        public long lifetime;
        public String description;
        public String filename;
    }
}
