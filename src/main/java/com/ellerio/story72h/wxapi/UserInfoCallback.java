/*
 * Handles the result of the user-info request, the last step of the auth flow. On success the bean
 * goes to the static resultCallback, or the app is started when none is set, and the auth state is
 * reset. A failure is logged and shown in a dialog: exit passes the failure to the callback, and
 * retry repeats only the user-info request.
 */
package com.ellerio.story72h.wxapi;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.wx.WxUserInfoBean;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

class UserInfoCallback extends ResultCallback<WxUserInfoBean> {

    final WXEntryActivity activity;

    UserInfoCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultMsg resultMsg, WxUserInfoBean bean) {
        // Set before the liveness check because the request is over in every branch.
        activity.backAllowed = true;

        if (activity.isAlive()) {
            switch (resultMsg.state) {
                case 1:
                    // A finished request (state 1) can still carry a nonzero WeChat errcode, which
                    // the dialog message shows.
                    if (bean.errcode == 0) {
                        if (WXEntryActivity.resultCallback != null) {
                            WXEntryActivity.resultCallback.onResult(resultMsg, bean);
                        }
                        else {
                            Story72hApp.startApp();
                        }

                        activity.resetAuthState();
                    }
                    else {
                        LogUtils.logError(activity.className, "ResultMsg.Msg: " + resultMsg.logMsg + "; WxUserInfoBean: " + bean);
                        activity.showUserInfoError(resultMsg, bean, "网络错误\nWxErrCode:" + bean.errcode);
                    }

                    break;
                // State 3 gets its own dialog text; any other state that is not 1 uses the generic
                // request-error text.
                case 3:
                    LogUtils.logError(activity.className, "ResultMsg.Msg: " + resultMsg.logMsg + "; WxUserInfoBean: " + bean);
                    activity.showUserInfoError(resultMsg, bean, "网络错误");
                    break;
                default:
                    LogUtils.logError(activity.className, "ResultMsg.Msg: " + resultMsg.logMsg + "; WxUserInfoBean: " + bean);
                    activity.showUserInfoError(resultMsg, bean, "请求错误");
                    break;
            }
        }
    }

}
