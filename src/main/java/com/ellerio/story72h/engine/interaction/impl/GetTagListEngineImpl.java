/*
 * Requests one page of tags from the server and returns the EngineHandler from sendRequest. The
 * anonymous Params puts the captured page and count into a GetTagListReqBean, uses the path from
 * ApiUrls and forwards the typed response to the caller's callback. It leaves the HTTP method at
 * the Params default.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetTagListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetTagListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetTagListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetTagListEngineImpl extends BaseInteractionEngineImpl<GetTagListReqBean, GetTagListRespBean> implements
        GetTagListEngine {

    public GetTagListEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler getTagList(final int page, final int count, final ResultCallback<GetTagListRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildGetTagListUrl();
            }

            // Each call of getRequestBean builds a new bean. The page and count go into req_data
            // exactly as passed, with no bounds check on either value.
            public GetTagListReqBean buildRequest() {
                GetTagListReqBean req = new GetTagListReqBean();
                req.req_data.page = page;
                req.req_data.count = count;
                return req;
            }

            @Override
            public ResultCallback<GetTagListRespBean> getCallback() {
                return callback;
            }
        });
    }

}
