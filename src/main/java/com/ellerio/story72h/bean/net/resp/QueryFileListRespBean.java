/*
 * Response for a file list query; RespData inherits whatever UpgradeData carries, adds a
 * FileAttribute list, and is the type argument of BaseRespBean.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.UpgradeData;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 查询文件列表
 */
public class QueryFileListRespBean extends BaseRespBean<QueryFileListRespBean.RespData> {

    public static class RespData extends UpgradeData {
        public List<FileAttribute> file_attributes;
    }
}
