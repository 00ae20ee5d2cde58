/*
 * Response returning categories together with their files as CategoryFile entries, plus an int
 * page value.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.CategoryFile;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 发送获取包含文件的栏目的请求的响应实体类。
 */
public class GetCategoryListWithFileRespBean extends BaseRespBean<GetCategoryListWithFileRespBean.RespData> {

    public static class RespData {
        public List<CategoryFile> category_file_list;

        public int page;
    }
}
