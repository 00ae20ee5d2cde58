package com.ellerio.story72h.engine.interaction.netbase.impl;

import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.interaction.netbase.util.ReloginController;
import com.ellerio.story72h.util.LogUtils;

/**
* 重新登陆结果回调;
*/
class Story72hNetReqBaseEngineImpl$2 extends BaseEngine.ResultCallback {
    final Story72hNetReqBaseEngineImpl engine;
    final Story72hNetReqBaseEngineImpl$ReqInfoHolder holder;

    Story72hNetReqBaseEngineImpl$2(Story72hNetReqBaseEngineImpl engine, Story72hNetReqBaseEngineImpl$ReqInfoHolder reqInfoHolder) {
        super();
        this.engine = engine;
        this.holder = reqInfoHolder;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, Object obj) {
        // On success the original request is resent before waiting requests are released.
        if (resultMsg.state == 1) {
            LogUtils.logInfo(this.engine.tag, "Relogin success: " + resultMsg);
            this.engine.doRequest(this.holder);
        } else {
            // A failed login retries from the same per-request budget; the flag stays set, so
            // waiters keep waiting.
            if (this.holder.reloginTryCount > 0) {
                this.holder.reloginTryCount--;
                // 5 minus the remaining count gives the attempt number, e.g. 4 left logs count 1.
                LogUtils.logWarn(this.engine.tag, "Do relogin, count: " + (5 - this.holder.reloginTryCount));
                this.engine.doRelogin(this.holder);
                return;
            }
            // With no budget left the caller gets the login result, not its own response.
            this.holder.callback.onResult(resultMsg, null);
        }
        // Waiters are released after either outcome and are resent even if login failed.
        ReloginController.reloginInProgress = false;
        ReloginController.runCallbacks();
    }
}
