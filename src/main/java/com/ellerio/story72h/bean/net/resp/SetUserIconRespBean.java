/*
 * Response for setting a user icon; RespData holds only an upload_url string.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

public class SetUserIconRespBean extends BaseRespBean <SetUserIconRespBean.RespData>{
    public static class RespData{
        public  String upload_url;
    }
}
