/*
 * Save-user-settings request parameters; ReqData wraps a UserSettings object in user_settings,
 * which is null until the caller assigns one.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.UserSettings;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 发送用户设置的请求参数
 */
public class PostUserSettingsReqBean extends BaseReqBean<PostUserSettingsReqBean.ReqData> {

    public static class ReqData {
        public UserSettings user_settings;
    }
}
