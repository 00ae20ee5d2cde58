/*
 * Fetches messages bounded by a start value, an end value and a count, and returns the
 * EngineHandler from sendRequest. The anonymous Params builds a GetMessageListReqBean from the
 * three captured arguments, takes its path from ApiUrls and hands the typed response to the
 * caller's callback. Unlike the GET-only engines it does not override getHttpMethod, so the method
 * comes from the Params default.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetMessageListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetMessageListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetMessageListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetMessageListEngineImpl extends BaseInteractionEngineImpl<GetMessageListReqBean, GetMessageListRespBean> implements
        GetMessageListEngine {

    public GetMessageListEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler getMessageList(final long startingAt, final long endAt, final int count, final ResultCallback<GetMessageListRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildGetMessageListUrl();
            }

            // Called from getRequestBean, so each call yields a new bean. req_data is written
            // directly, so the bean itself must create it; the values are copied without range
            // checks.
            public GetMessageListReqBean buildRequest() {
                GetMessageListReqBean req = new GetMessageListReqBean();
                req.req_data.starting_at = startingAt;
                req.req_data.end_at = endAt;
                req.req_data.count = count;
                return req;
            }

            @Override
            public ResultCallback<GetMessageListRespBean> getCallback() {
                return callback;
            }
        });
    }

}
