/*
 * Response for a file query by category; its RespData, the type argument of BaseRespBean, holds
 * UserFile entries and a page value.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserFile;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

public class QueryFileListByCategoryRespBean extends BaseRespBean<QueryFileListByCategoryRespBean.RespData> {

    public static class RespData {
        public List<UserFile> user_file_list;
        public int page;
    }
}
