/*
 * Handles the result of the access-token request started by WXEntryActivity.requestAccessToken. A
 * successful response either chains into the user-info request or ends the auth flow by giving the
 * token bean to the static resultCallback. Any failure opens the activity's network-error dialog,
 * whose retry resends the stored auth code.
 */
package com.ellerio.story72h.wxapi;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.wx.WxAccessTokenBean;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.session.WxSession;

class AccessTokenCallback extends ResultCallback<WxAccessTokenBean> {

    final WXEntryActivity activity;

    AccessTokenCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultMsg resultMsg, WxAccessTokenBean tokenBean) {
        // Re-enabled before the liveness check, since the request has ended whichever branch runs.
        activity.backAllowed = true;

        if (activity.isAlive()) {
            // Only state 1 counts as a finished request; inside it a nonzero errcode is treated
            // like a failed request.
            switch (resultMsg.state) {
                case 1:
                    if (tokenBean.errcode == 0) {
                        if (WXEntryActivity.authType == AuthRequestType.getAccessTokenAndUserInfo) {
                            // Token and openid are read from WxSession, not from tokenBean.
                            activity.requestUserInfo(WxSession.getInstance().getAccessToken(), WxSession.getInstance().getOpenid());
                        }
                        else {
                            if (WXEntryActivity.resultCallback != null) {
                                WXEntryActivity.resultCallback.onResult(resultMsg, tokenBean);
                            }
                            else {
                                Story72hApp.startApp();
                            }

                            // Clears the static callback and auth type and finishes the activity,
                            // so onDestroy sends no second result.
                            activity.resetAuthState();
                        }
                    }
                    else {
                        LogUtils.logError(activity.className, "ResultMsg.Msg: " + resultMsg.logMsg + "; WxAccessTokenBean: " + tokenBean);
                        activity.showNetworkError(resultMsg.netStateCode);
                    }
                    break;
                default:
                    LogUtils.logError(activity.className, "ResultMsg.Msg: " + resultMsg.logMsg + "; WxAccessTokenBean: " + tokenBean);
                    activity.showNetworkError(resultMsg.netStateCode);
                    break;
            }
        }
    }

}
