/*
 * Response data for a category list query, holding a page number and the UserFile entries of that
 * page.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserFile;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

public class QueryListByCategoryRespBean extends BaseRespBean<QueryListByCategoryRespBean.RespData>{
    public static class RespData{
        public int page;
        public List<UserFile> user_file_list;
    }
}
