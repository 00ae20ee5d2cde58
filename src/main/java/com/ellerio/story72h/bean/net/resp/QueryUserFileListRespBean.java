/*
 * Response for one user's file list; RespData extends UpgradeData with a FileAttribute list and is
 * the type argument of BaseRespBean.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.UpgradeData;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 查询个人的文件条纹列表
 * */
public class QueryUserFileListRespBean extends BaseRespBean<QueryUserFileListRespBean.RespData> {

    public static class RespData extends UpgradeData {
        public List<FileAttribute> file_attributes;
    }
}
