/*
 * Response for the hottest files of a tag; RespData extends UpgradeData with a FileAttribute list
 * and is the type argument of BaseRespBean.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.UpgradeData;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 查询话题最火文件 list
 * */
public class QueryHotFileByTagRespBean extends BaseRespBean<QueryHotFileByTagRespBean.RespData> {
    public static class RespData extends UpgradeData {
        public List<FileAttribute> file_attributes;
    }
}
