/*
 * Logs the outcome of an XG push unregistration and retries it once on failure.
 */
package com.ellerio.story72h.util;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.ellerio.story72h.Story72hApp;

/**
 * 信鸽 push 注销回调
 */
final class XgUnregisterCallback implements XGIOperateCallback {
    @Override
    public void onSuccess(Object data, int flag) {
        LogUtils.logInfo(XgPushHelper.TAG, "XGPush unregister success.");
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        LogUtils.logError(XgPushHelper.TAG, "XGPush unregister failed.");

        // The retry passes no callback, so a second failure is neither logged nor retried.
        XGPushManager.unregisterPush(Story72hApp.getContext());
    }
}
