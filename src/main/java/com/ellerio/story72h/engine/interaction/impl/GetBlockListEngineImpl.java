/*
 * Requests the block list with a starting_at, end_at and count triple through the inherited
 * sendRequest. getBlockList captures its three values in an anonymous Params, which builds the
 * request bean on demand, returns the path from ApiUrls and passes back the caller's callback. The
 * EngineHandler that sendRequest returns goes straight to the caller.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetBlockListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetBlockListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetBlockListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * Implementation of GetBlockListEngine
 */
public class GetBlockListEngineImpl extends BaseInteractionEngineImpl<GetBlockListReqBean, GetBlockListRespBean>
        implements GetBlockListEngine {


    public GetBlockListEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler getBlockList(final long startingAt, final long endAt, final int count, final ResultCallback<GetBlockListRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public String getPath() {
                return ApiUrls.buildGetBlockListUrl();
            }

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public ResultCallback<GetBlockListRespBean> getCallback() {
                return callback;
            }

            // Each call builds a new bean. For example, getBlockList(0, 500, 20, cb) gives
            // starting_at 0, end_at 500 and count 20. The values are copied without range or order
            // checks, so an endAt below startingAt or a zero count goes into the bean unchanged.
            public GetBlockListReqBean buildRequest() {
                GetBlockListReqBean reqBean = new GetBlockListReqBean();
                reqBean.req_data.starting_at = startingAt;
                reqBean.req_data.end_at = endAt;
                reqBean.req_data.count = count;

                return reqBean;
            }
        });
    }
}
