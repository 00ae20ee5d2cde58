/*
 * Response to the pre-login request, returning a client_session_id string.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 预登陆请求的响应实体类。
 */
public class PreloginRespBean extends BaseRespBean<PreloginRespBean.RespData> {

    public static class RespData {

        public String client_session_id;

        @Override
        public String toString() {
            // Appends super.toString(), which here is Object's default class name and hash text,
            // after the quoted session id.
            return "RespData{" +
                    "client_session_id='" + client_session_id + '\'' +
                    "} " + super.toString();
        }
    }
}
