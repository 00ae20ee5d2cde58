/*
 * Logs the outcome of an XG push registration and, on failure, retries the registration once for
 * the same account.
 */
package com.ellerio.story72h.util;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.ellerio.story72h.Story72hApp;

/**
 * 信鸽 push 注册回调
 */
final class XgRegisterCallback implements XGIOperateCallback {
    /**
     * Account given at construction; used in the success log and for the retry.
     */
    final String account;

    XgRegisterCallback(String account) {
        this.account = account;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        LogUtils.logInfo(XgPushHelper.TAG, "XGPush register" +
                " success; Token:" + data + "; Account:" + account);
    }

    /**
     * The retry uses the overload without a callback, so a second failure is neither logged nor
     * retried here.
     */
    @Override
    public void onFail(Object data, int errCode, String msg) {
        LogUtils.logError(XgPushHelper.TAG, "XGPush register failed;" +
                " ErrCode:" + errCode + "; Msg:" + msg);

        // 重新注册
        XGPushManager.registerPush(Story72hApp.getContext(), account);
    }
}
