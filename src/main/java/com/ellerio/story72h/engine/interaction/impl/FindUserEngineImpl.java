/*
 * Sends a user search with a text and a count: findUser hands sendRequest an anonymous Params that
 * builds a FindUserReqBean from the captured values, returns the user-search path from ApiUrls and
 * passes the caller's callback through, and the resulting EngineHandler goes back to the caller.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.FindUserReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.FindUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.FindUserEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 查找用户的接口的 Engine 实现。
 */
public class FindUserEngineImpl extends
        BaseInteractionEngineImpl<FindUserReqBean, FindUserRespBean>
        implements FindUserEngine {

    public FindUserEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler findUser(final String text, final int count,
            final ResultCallback<FindUserRespBean> resultCallback) {
        // The parameters are final so the anonymous class can still read them when the base engine
        // asks for the bean.
        return sendRequest(this.new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return createFindUserRequest(text, count);
            }

            @Override
            public String getPath() {
                return ApiUrls.buildFindUserUrl();
            }

            @Override
            public ResultCallback<FindUserRespBean> getCallback() {
                return resultCallback;
            }
        });
    }

    private FindUserReqBean createFindUserRequest(String text, int count) {
        FindUserReqBean result = new FindUserReqBean();
        result.req_data.text = text;
        // For findUser("ann", 10) the bean carries text "ann" and count 10; neither value is
        // checked here.
        result.req_data.count = count;
        return result;
    }
}
