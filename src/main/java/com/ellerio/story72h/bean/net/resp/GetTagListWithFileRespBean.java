/*
 * Response returning tags together with their files as TagFile entries, plus an int page field.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.TagFile;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 发送获取包含文件的标签的请求的响应实体类。
 */
public class GetTagListWithFileRespBean extends BaseRespBean<GetTagListWithFileRespBean.RespData> {

    public static class RespData {
        public List<TagFile> tag_file_list;

        public int page;
    }
}
