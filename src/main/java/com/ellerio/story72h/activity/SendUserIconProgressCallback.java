/*
 * Reports the outcome of TestActivity's user icon upload through the log only. Success logs the
 * response bean at info level, and failure logs the result message at error level. Nothing in the
 * UI changes here.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.SendUserIconRespBean;
import com.ellerio.story72h.engine.SendUserIconEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

/**
* TestActivity上传头像的回调
*/
class SendUserIconProgressCallback  extends SendUserIconEngine.ProgressCallback{

    final TestActivity activity;

    SendUserIconProgressCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEngine.ResultMsg resultMsg, SendUserIconRespBean respBean) {
        LogUtils.logInfo(activity.tag, "SendUserIconRespBean: " + respBean);
    }

    @Override
    public void onFailure(BaseEngine.ResultMsg resultMsg) {
        LogUtils.logError(activity.tag, "ResultMsg: " + resultMsg);
    }
}
