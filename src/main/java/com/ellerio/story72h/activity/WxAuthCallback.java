package com.ellerio.story72h.activity;

import com.ellerio.story72h.engine.base.BaseEngine;

/**
 * 微信授权回调: 取得微信用户信息后进行本app登录, 取消或失败时关闭页面
 */
class WxAuthCallback extends BaseEngine.ResultCallback {
    final WxAndStory72hLoginActivity activity;

    WxAuthCallback(WxAndStory72hLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, Object respBean) {
        if (!activity.isAlive()) {
            return;
        }
        if (msg.state == 1) {
            activity.doStory72hLogin();
        } else {
            activity.finish();
        }
    }
}
