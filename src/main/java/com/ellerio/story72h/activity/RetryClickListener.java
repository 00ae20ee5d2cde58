package com.ellerio.story72h.activity;

import android.content.DialogInterface;

/**
 * 登录错误对话框的重试: 再次进行本app登录
 */
class RetryClickListener implements DialogInterface.OnClickListener {
    final WxAndStory72hLoginActivity activity;

    RetryClickListener(WxAndStory72hLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.doStory72hLogin();
    }
}
