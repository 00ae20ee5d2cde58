/*
 * Sends a text search to the Ins tag endpoint: findInsTag packs the search text into a
 * FindInsTagReqBean through an anonymous Params, alongside the path from ApiUrls and the caller's
 * callback, and returns the EngineHandler that the base engine's sendRequest produces.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.FindInsTagReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.FindInsTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.FindInsTagEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 查找 Ins 标签的接口的 Engine 实现。
 */
public class FindInsTagEngineImpl extends
        BaseInteractionEngineImpl<FindInsTagReqBean, FindInsTagRespBean>
        implements FindInsTagEngine {

    public FindInsTagEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler findInsTag(final String text, final ResultCallback<FindInsTagRespBean> resultCallback) {
        return sendRequest(this.new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                // The text is passed through as given, so a null or empty string reaches the
                // request bean unchanged.
                return createFindInsTagRequest(text);
            }

            @Override
            public String getPath() {
                // The path is fetched from ApiUrls each time getPath is called rather than being
                // stored on the engine.
                return ApiUrls.buildFindInsTagUrl();
            }

            @Override
            public ResultCallback<FindInsTagRespBean> getCallback() {
                return resultCallback;
            }
        });
    }

    private FindInsTagReqBean createFindInsTagRequest(String text) {
        FindInsTagReqBean result = new FindInsTagReqBean();
        result.req_data.text = text;
        return result;
    }
}
