/*
 * Response for a file query by tag; its RespData, the type argument of BaseRespBean, holds only a
 * list of FileAttribute.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

public class QueryFileListByTagRespBean extends BaseRespBean<QueryFileListByTagRespBean.RespData>
{
    public static class RespData {
        public List<FileAttribute> file_attributes;
    }
}
