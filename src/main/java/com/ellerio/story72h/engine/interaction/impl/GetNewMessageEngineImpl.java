/*
 * Requests new messages from the server and returns the EngineHandler for the call. An anonymous
 * Params passed to sendRequest supplies the URL from ApiUrls, fixes the HTTP method to GET, sends
 * no request bean and forwards the GetNewMessageRespBean result to the caller's callback. It takes
 * no argument besides the callback, so every call builds the same request.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetNewMessageRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetNewMessageEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetNewMessageEngineImpl extends BaseInteractionEngineImpl<BaseReqBean, GetNewMessageRespBean> implements GetNewMessageEngine {

    public GetNewMessageEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler getNewMessage(final ResultCallback<GetNewMessageRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public String getPath() {
                return ApiUrls.buildGetNewMessageUrl();
            }

            @Override
            public String getHttpMethod() {
                return "GET";
            }

            @Override
            public BaseReqBean getRequestBean() {
                // With no request bean to send, the class is typed on the bare BaseReqBean.
                return null;
            }

            @Override
            public ResultCallback<GetNewMessageRespBean> getCallback() {
                return callback;
            }
        });
    }

}
