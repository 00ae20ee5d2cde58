/*
 * Requests the private tag list, limited by a count, and returns the EngineHandler from
 * sendRequest. The anonymous Params builds a GetPrivateTagListReqBean holding only that count,
 * takes its path from ApiUrls and passes the typed response to the caller's callback. It keeps the
 * default HTTP method of Params.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetPrivateTagListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetPrivateTagListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetPrivateTagListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetPrivateTagListEngineImpl extends
        BaseInteractionEngineImpl<GetPrivateTagListReqBean, GetPrivateTagListRespBean> implements GetPrivateTagListEngine {

    public GetPrivateTagListEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler getPrivateTagList(final int count, final ResultCallback<GetPrivateTagListRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildGetPrivateTagListUrl();
            }

            // Called from getRequestBean, so a new bean is made on each call. The count is copied
            // into req_data without a check, so zero or a negative value is sent exactly as given.
            public GetPrivateTagListReqBean buildRequest() {
                GetPrivateTagListReqBean req = new GetPrivateTagListReqBean();
                req.req_data.count = count;
                return req;
            }

            @Override
            public ResultCallback<GetPrivateTagListRespBean> getCallback() {
                return callback;
            }
        });
    }

}
