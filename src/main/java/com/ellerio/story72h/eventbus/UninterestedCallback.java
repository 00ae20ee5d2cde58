/*
 * Handles the reply to a not-interested request only by logging the request id at debug level when
 * state is 1; failure states are silent, and no cache, database or event is touched.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.resp.UninterestedRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.util.LogUtils;

class UninterestedCallback extends ResultCallback<UninterestedRespBean> {

    final MainEventDispatcher owner;
    final IdEvent request;

    UninterestedCallback(MainEventDispatcher owner, IdEvent request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResult(ResultMsg msg, UninterestedRespBean bean) {
        if (msg.state == 1) {
            LogUtils.logDebug("notInterestedEvent", "已发送成功:" + request.id);
        }
    }
}
