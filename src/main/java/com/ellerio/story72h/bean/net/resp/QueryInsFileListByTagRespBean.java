/*
 * Response for the Ins file query by tag; RespData, the type argument of BaseRespBean, holds only
 * a FileAttribute list.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

public class QueryInsFileListByTagRespBean extends BaseRespBean<QueryInsFileListByTagRespBean.RespData>
{
    public static class RespData {
        public List<FileAttribute> file_attributes;
    }
}
