/*
 * Extends BaseBean directly rather than BaseRespBean, so the file data sits in a top-level field
 * with no RespData wrapper.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.base.BaseBean;
import com.ellerio.story72h.bean.net.FileAttribute;

public class SendFileRespBean extends BaseBean {

        //文件服务器返回的创建完后的文件数据
        public FileAttribute fileAttribute;


    @Override
    public String toString() {
        return "SendFileRespBean{" +
                "fileAttribute=" + fileAttribute +
                '}';
    }
}
