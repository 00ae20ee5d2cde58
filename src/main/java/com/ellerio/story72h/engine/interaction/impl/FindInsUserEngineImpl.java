/*
 * Sends a text search to the Ins user endpoint with the same flow as the other interaction
 * engines: an anonymous Params supplies a freshly built FindInsUserReqBean, the URL from ApiUrls
 * and the caller's callback, and the EngineHandler from sendRequest is returned.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.FindInsUserReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.FindInsUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.FindInsUserEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 查找 Ins 用户的接口的 Engine 实现。
 */
public class FindInsUserEngineImpl extends
        BaseInteractionEngineImpl<FindInsUserReqBean, FindInsUserRespBean>
        implements FindInsUserEngine {

    public FindInsUserEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler findInsUser(final String text,
            final ResultCallback<FindInsUserRespBean> resultCallback) {
        // this.new binds the anonymous Params to this engine instance, since Params is an inner
        // class of the base engine.
        return sendRequest(this.new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return createFindInsUserRequest(text);
            }

            @Override
            public String getPath() {
                return ApiUrls.buildFindInsUserUrl();
            }

            @Override
            public ResultCallback<FindInsUserRespBean> getCallback() {
                return resultCallback;
            }
        });
    }

    private FindInsUserReqBean createFindInsUserRequest(String text) {
        FindInsUserReqBean result = new FindInsUserReqBean();
        // Only the text field of req_data is set; no count is sent, unlike the plain user and tag
        // searches.
        result.req_data.text = text;
        return result;
    }
}
