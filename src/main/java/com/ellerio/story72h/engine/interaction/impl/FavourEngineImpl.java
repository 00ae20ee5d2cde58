/*
 * Sends a favour request for one file: favour wraps the file id, the favour endpoint from ApiUrls
 * and the caller's callback in an anonymous Params, hands it to the base engine's sendRequest and
 * returns the resulting EngineHandler.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.FavourReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.FavourRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.FavourEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 点赞接口的 Engine 实现。
 */
public class FavourEngineImpl
        extends BaseInteractionEngineImpl<FavourReqBean, FavourRespBean>
        implements FavourEngine {

    public FavourEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler favour(final long fileId, final ResultCallback<FavourRespBean> resultCallback) {
        // fileId is final so the anonymous Params can read it later; the request bean is not built
        // until getRequestBean is called.
        return sendRequest(this.new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return createFavourRequest(fileId);
            }

            @Override
            public String getPath() {
                return ApiUrls.buildFavourUrl();
            }

            @Override
            public ResultCallback<FavourRespBean> getCallback() {
                // The callback is typed on FavourRespBean, matching the response type this engine
                // is declared with, and is passed through without wrapping.
                return resultCallback;
            }
        });
    }

    private FavourReqBean createFavourRequest(long fileId) {
        FavourReqBean result = new FavourReqBean();
        result.req_data.file_id = fileId;
        return result;
    }
}
