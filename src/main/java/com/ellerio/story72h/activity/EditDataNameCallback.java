/*
 * Receives the result of posting the nickname setting. State 1 cancels any pending resetSubmitting
 * runnable; any other state schedules it on the main thread. Both outcomes clear the activity's
 * submitting flag.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.PostUserSettingsRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

class EditDataNameCallback extends BaseEngine.ResultCallback<PostUserSettingsRespBean> {
    final EditDataActivity activity;

    EditDataNameCallback(EditDataActivity editDataActivity) {
        activity = editDataActivity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, PostUserSettingsRespBean postUserSettingsRespBean) {
        if (resultMsg.state == 1) {
            MainThreadHandler.removeCallbacks(activity.resetSubmitting);
            LogUtils.logDebug(activity.className, "名字设置成功");
        } else {
            // 600_000 ms is a ten-minute delay before resetSubmitting runs.
            MainThreadHandler.postDelayed(activity.resetSubmitting, 600_000L);
            LogUtils.logDebug(activity.className, "名字设置失败");
        }
        activity.submitting = false;
    }
}
