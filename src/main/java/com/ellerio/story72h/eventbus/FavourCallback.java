/*
 * Waits for the server's reply to a favour request and, only on state 1, asks the owning
 * dispatcher to apply the change described by the original LongPositionEvent; every other state
 * does nothing, so no local update happens when the request fails.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.resp.FavourRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.common.LongPositionEvent;

class FavourCallback extends ResultCallback<FavourRespBean> {

    final MainEventDispatcher owner;
    final LongPositionEvent request;

    FavourCallback(MainEventDispatcher owner, LongPositionEvent request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResult(ResultMsg msg, FavourRespBean bean) {
        switch (msg.state) {
            case 1:
                owner.applyFavourUpdate(request);
                break;
            default:
                break;
        }
    }
}
