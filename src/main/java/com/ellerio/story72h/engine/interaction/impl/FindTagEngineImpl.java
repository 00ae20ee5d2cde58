/*
 * Sends a tag search carrying both a search text and a count: findTag captures the two values, and
 * the anonymous Params copies them into a new FindTagReqBean when asked, pairing it with the
 * tag-search path and the caller's callback before the base engine's sendRequest runs it.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.FindTagReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.FindTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.FindTagEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 查找标签的接口的 Engine 实现。
 */
public class FindTagEngineImpl
        extends BaseInteractionEngineImpl<FindTagReqBean, FindTagRespBean>
        implements FindTagEngine {

    public FindTagEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler findTag(final String text, final int count,
            final ResultCallback<FindTagRespBean> resultCallback) {
        return sendRequest(this.new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return createFindTagRequest(text, count);
            }

            @Override
            public String getPath() {
                return ApiUrls.buildFindTagUrl();
            }

            @Override
            public ResultCallback<FindTagRespBean> getCallback() {
                return resultCallback;
            }
        });
    }

    private FindTagReqBean createFindTagRequest(String text, int count) {
        FindTagReqBean result = new FindTagReqBean();
        result.req_data.text = text;
        // count is copied without bounds checking, so zero or negative values go out unchanged;
        // for example findTag("cat", 20) yields req_data.text "cat" and req_data.count 20.
        result.req_data.count = count;
        return result;
    }
}
