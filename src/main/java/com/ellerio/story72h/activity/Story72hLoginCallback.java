package com.ellerio.story72h.activity;

import android.app.Activity;

import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

/**
 * 本app登录回调: 成功返回RESULT_OK, 失败显示可重试的错误对话框
 */
class Story72hLoginCallback extends BaseEngine.ResultCallback {
    final WxAndStory72hLoginActivity activity;

    Story72hLoginCallback(WxAndStory72hLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, Object respBean) {
        if (!activity.isAlive()) {
            return;
        }
        switch (msg.state) {
            case 1:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case 3:
                LogUtils.logError(activity.className, msg.logMsg);
                activity.showErrorDialog(msg.netStateCode == -200 ? "网络连接超时，请检查网络连接是否正常" : "网络异常");
                break;
            default:
                LogUtils.logError(activity.className, msg.logMsg);
                activity.showErrorDialog("请求出错，错误码: " + msg.errCode);
                break;
        }
    }
}
