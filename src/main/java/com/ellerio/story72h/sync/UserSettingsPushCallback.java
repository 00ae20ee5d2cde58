/*
 * Logs whether pushing user settings to the server succeeded, treating state 1 as success; it
 * changes no state.
 */
package com.ellerio.story72h.sync;

import com.ellerio.story72h.bean.net.resp.PostUserSettingsRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.util.LogUtils;

/**
 * 用户设置Push回调处理
 */
final class UserSettingsPushCallback extends ResultCallback<PostUserSettingsRespBean> {

    @Override
    public void onResult(ResultMsg resultMsg, PostUserSettingsRespBean respBean) {
        // state 为 1 表示成功
        if (resultMsg.state == 1) {
            LogUtils.logInfo(UserSettingsSync.tag, "User Settings push success.");
        } else {
            // On failure the local settings stay as they are; nothing here retries or rolls back.
            LogUtils.logError(UserSettingsSync.tag, "User Settings push failed; " + resultMsg.logMsg);
        }
    }
}
