/*
 * Handles a WeChat session request result for TestActivity by branching on resultMsg.state. On
 * success it logs the message, the payload and the WxSession singleton; otherwise it shows a toast
 * with an error code.
 */
package com.ellerio.story72h.activity;

import android.widget.Toast;

import com.ellerio.story72h.session.WxSession;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

/**
* TestActivity的请求回调
*/
class WxSessionResultCallback extends BaseEngine.ResultCallback {

    final TestActivity activity;

    WxSessionResultCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, Object obj) {
        // State 1 is the success path, and state 3 reports a network failure with netStateCode.
        // Every other state falls to default and reports errCode.
        switch (resultMsg.state) {
            case 1:
                LogUtils.logInfo(activity.tag, "resultMsg: " + resultMsg);
                LogUtils.logInfo(activity.tag, "obj: " + obj);
                LogUtils.logInfo(activity.tag, "WxSession: " + WxSession.getInstance().toString());
                break;
            case 3:
                Toast.makeText(activity, "网络异常，网络错误码: " + resultMsg.netStateCode, Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity, "请求出错，错误码: " + resultMsg.errCode, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
