/*
 * Response for a periodic id query; RespData extends UpgradeData with an int available value and a
 * single FileAttribute rather than a list.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.UpgradeData;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 查询周期性圈子id,文件列表
 * */
public class QueryIdRespBean extends BaseRespBean<QueryIdRespBean.RespData> {
    public static class RespData extends UpgradeData {
        public int available;
        public FileAttribute file_attribute;
    }
}
