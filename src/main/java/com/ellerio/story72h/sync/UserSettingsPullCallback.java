/*
 * Handles the server reply to a user settings pull. On state 1 it copies the file lifetime, the
 * two 0/1 flags as booleans and the nickname into the current session; otherwise it logs
 * resultMsg.logMsg.
 */
package com.ellerio.story72h.sync;

import com.ellerio.story72h.bean.net.resp.GetUserSettingsRespBean;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.util.LogUtils;

/**
 * 用户设置Pull回调处理
 */
final class UserSettingsPullCallback extends ResultCallback<GetUserSettingsRespBean> {

    @Override
    public void onResult(ResultMsg resultMsg, GetUserSettingsRespBean respBean) {
        // state 为 1 表示成功
        if (resultMsg.state == 1) {
            LogUtils.logInfo(UserSettingsSync.tag, "User Settings pull success.");
            // When the reply carries no user_settings, the session is left unchanged, yet the pull
            // is still logged as a success.
            if (respBean.resp_data.user_settings != null) {
                CurrentSession.getInstance().getUserSettings().setFileLifetime(respBean.resp_data.user_settings.file_lifetime);
                // Only 1 counts as true; 0 or any other number clears the flag.
                CurrentSession.getInstance().getUserSettings().setReceiveMessage(respBean.resp_data.user_settings.receive_message == 1);
                CurrentSession.getInstance().getUserSettings().setFileSaveable(respBean.resp_data.user_settings.file_saveable == 1);
                CurrentSession.getInstance().setUserName(respBean.resp_data.user_settings.nickname);
            }
        } else {
            LogUtils.logError(UserSettingsSync.tag, "User Settings pull failed; " + resultMsg.logMsg);
        }
    }
}
