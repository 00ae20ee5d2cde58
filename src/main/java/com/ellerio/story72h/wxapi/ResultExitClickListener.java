/*
 * Exit button of the user-info error dialog: passes the failed result and its bean to the static
 * resultCallback, if one is set. It then resets the auth state, so onDestroy reports nothing more.
 */
package com.ellerio.story72h.wxapi;

import android.content.DialogInterface;

import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

class ResultExitClickListener implements DialogInterface.OnClickListener {

    final WXEntryActivity activity;
    final ResultMsg resultMsg;
    /**
     * Bean from the failed response, handed to the callback unchanged.
     */
    final Object obj;

    ResultExitClickListener(WXEntryActivity activity, ResultMsg resultMsg, Object obj) {
        this.activity = activity;
        this.resultMsg = resultMsg;
        this.obj = obj;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (WXEntryActivity.resultCallback != null) {
            WXEntryActivity.resultCallback.onResult(resultMsg, obj);
        }
        activity.resetAuthState();
    }

}
