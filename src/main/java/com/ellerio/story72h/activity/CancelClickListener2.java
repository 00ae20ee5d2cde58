/*
 * Closes the login activity from the error dialog whichever button was pressed; since finish() is
 * called without setResult, the caller gets RESULT_CANCELED.
 */
package com.ellerio.story72h.activity;

import android.content.DialogInterface;

/**
 * 登录错误对话框的取消: 关闭页面, 调用方收到RESULT_CANCELED
 */
class CancelClickListener2 implements DialogInterface.OnClickListener {
    final WxAndStory72hLoginActivity activity;

    CancelClickListener2(WxAndStory72hLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
