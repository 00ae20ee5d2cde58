/*
 * Callback for TestActivity's get-last-message-time request. It logs the result message and the
 * response bean for every state without checking for success, so on failure it logs whatever bean
 * the engine passed.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.GetLastMessageTimeRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

/**
* TestActivity的请求回调
*/
class GetLastMessageTimeCallback extends BaseEngine.ResultCallback<GetLastMessageTimeRespBean> {

    final TestActivity activity;

    GetLastMessageTimeCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, GetLastMessageTimeRespBean respBean) {
        LogUtils.logInfo(activity.tag, "ResultMsg: " + resultMsg);
        LogUtils.logInfo(activity.tag, "Bean: " + respBean);
    }
}
