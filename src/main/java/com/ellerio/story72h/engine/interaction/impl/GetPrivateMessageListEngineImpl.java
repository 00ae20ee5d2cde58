/*
 * Requests private messages for one user, bounded by a start value, an end value and a count, and
 * returns the EngineHandler produced by sendRequest. The anonymous Params turns the four captured
 * arguments into a GetPrivateMessageListReqBean, takes its path from ApiUrls and hands the typed
 * response to the caller's callback. It does not override getHttpMethod, so the method used is
 * whatever Params defaults to.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetPrivateMessageListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetPrivateMessageListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetPrivateMessageListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetPrivateMessageListEngineImpl extends BaseInteractionEngineImpl<GetPrivateMessageListReqBean, GetPrivateMessageListRespBean> implements
        GetPrivateMessageListEngine {

    public GetPrivateMessageListEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler getPrivateMessageList(final long userId, final long startingAt, final long endAt, final int count,
                                               final ResultCallback<GetPrivateMessageListRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildGetPrivateMessageListUrl();
            }

            // Invoked from getRequestBean, producing a fresh bean per call. The values go into
            // req_data, which the bean must already provide, and they are copied unchecked, so
            // zero or negative values are sent as given.
            public GetPrivateMessageListReqBean buildRequest() {
                GetPrivateMessageListReqBean req = new GetPrivateMessageListReqBean();
                req.req_data.user_id = userId;
                req.req_data.starting_at = startingAt;
                req.req_data.end_at = endAt;
                req.req_data.count = count;
                return req;
            }

            @Override
            public ResultCallback<GetPrivateMessageListRespBean> getCallback() {
                return callback;
            }
        });
    }

}
