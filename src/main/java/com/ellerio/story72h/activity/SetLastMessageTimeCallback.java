/*
 * Callback for TestActivity's set-last-message-time request. It logs the result message and the
 * response bean for every state without checking for success, so on failure it logs whatever bean
 * the engine passed.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.SetLastMessageTimeRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

/**
* TestActivity的请求回调
*/
class SetLastMessageTimeCallback extends BaseEngine.ResultCallback<SetLastMessageTimeRespBean> {

    final TestActivity activity;

    SetLastMessageTimeCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, SetLastMessageTimeRespBean respBean) {
        LogUtils.logInfo(activity.tag, "ResultMsg: " + resultMsg);
        LogUtils.logInfo(activity.tag, "Bean: " + respBean);
    }
}
