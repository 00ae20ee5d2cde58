/*
 * Response to fetching user settings, wrapping a single UserSettings object that starts null until
 * assigned.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.UserSettings;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送获取用户设置的请求的响应实体类。
 */
public class GetUserSettingsRespBean extends BaseRespBean<GetUserSettingsRespBean.RespData> {

    public static class RespData {

        public UserSettings user_settings;

    }
}
