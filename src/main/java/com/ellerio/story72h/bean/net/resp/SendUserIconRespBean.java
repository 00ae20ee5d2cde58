/*
 * Response for sending a user icon; RespData holds only the user_icon string.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

public class SendUserIconRespBean extends BaseRespBean <SendUserIconRespBean.RespData>{
    public static class RespData{
        public String user_icon;
    }
}
