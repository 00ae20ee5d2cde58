/*
 * Gives the caller of requestRaw a way to cancel a request. Retries reassign requestHandle on the
 * same holder, so cancel stops whichever attempt is current.
 */
package com.ellerio.story72h.engine.interaction.netbase.impl;

import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.util.LogUtils;

class Story72hNetReqBaseEngineImpl$EngineHandlerImpl extends BaseEngine.EngineHandler {
    private Story72hNetReqBaseEngineImpl$ReqInfoHolder holder;

    final Story72hNetReqBaseEngineImpl engine;

    Story72hNetReqBaseEngineImpl$EngineHandlerImpl(Story72hNetReqBaseEngineImpl engine, Story72hNetReqBaseEngineImpl$ReqInfoHolder reqInfoHolder) {
        super();
        this.engine = engine;
        this.holder = reqInfoHolder;
    }

    @Override
    public void cancel() {
        // Does nothing when there is no handle or it is already cancelled. Exceptions from cancel
        // are logged, not thrown.
        if (this.holder != null && this.holder.requestHandle != null && !this.holder.requestHandle.isCancelled()) {
            try {
                this.holder.requestHandle.cancel(true);
            } catch (Exception e) {
                LogUtils.logError(this.engine.tag, e + "");
            }
        }
    }
}
