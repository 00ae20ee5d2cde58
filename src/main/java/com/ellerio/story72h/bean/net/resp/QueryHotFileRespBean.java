/*
 * Response for the hottest files; RespData extends UpgradeData with a FileAttribute list plus a
 * page value, and is the type argument of BaseRespBean.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.UpgradeData;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 查询最火文件
 * */
public class QueryHotFileRespBean
        extends BaseRespBean<QueryHotFileRespBean.RespData> {
    public static class RespData extends UpgradeData {
        public List<FileAttribute> file_attributes;
        public int page;
    }
}
