/*
 * Sends a follow request for one string id through the inherited sendRequest. followInsUser hands
 * sendRequest an anonymous Params that supplies the request bean, the path from ApiUrls and the
 * caller's callback, and returns the resulting EngineHandler to the caller unchanged. The class
 * declares no fields, so all per-call data lives in the captured final parameters.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.FollowInsUserReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.FollowInsUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.FollowInsUserEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * Engine for following ins user
 */
public class FollowInsUserEngineImpl extends BaseInteractionEngineImpl<FollowInsUserReqBean, FollowInsUserRespBean>
        implements FollowInsUserEngine {

    public FollowInsUserEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler followInsUser(final String insUserId, final ResultCallback<FollowInsUserRespBean> callback) {
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildFollowInsUserUrl();
            }

            // Builds a new bean on each call, so repeated getRequestBean calls never share one
            // object.
            public FollowInsUserReqBean buildRequest() {
                FollowInsUserReqBean request = new FollowInsUserReqBean();
                // insUserId is copied without checks, so a null or empty id goes into the bean as
                // given.
                request.req_data.ins_user_id = insUserId;

                return request;
            }

            @Override
            public ResultCallback<FollowInsUserRespBean> getCallback() {
                return callback;
            }
        });
    }
}
