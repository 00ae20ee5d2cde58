/*
 * Sends a follow request for a numeric user id through the inherited sendRequest. followUser wraps
 * its arguments in an anonymous Params that yields a fresh FollowUserReqBean, the path from
 * ApiUrls and the caller's callback, and it returns the EngineHandler from sendRequest as is.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.FollowUserReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.FollowUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class FollowUserEngineImpl extends BaseInteractionEngineImpl<FollowUserReqBean, FollowUserRespBean>
        implements FollowUserEngine {

    public FollowUserEngineImpl(Context context) {
        super(context);
    }

    /**
     * userId and follow are final so the anonymous Params can read them whenever sendRequest calls
     * back into it.
     */
    @Override
    public EngineHandler followUser(final long userId, final int follow, final ResultCallback<FollowUserRespBean> callback) {
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildFollowUserUrl();
            }

            // follow is an int copied with no range check; for example, followUser(42, 1, cb)
            // yields user_id 42 and follow 1.
            public FollowUserReqBean buildRequest() {
                FollowUserReqBean request = new FollowUserReqBean();
                request.req_data.user_id = userId;
                request.req_data.follow = follow;

                return request;
            }

            @Override
            public ResultCallback<FollowUserRespBean> getCallback() {
                return callback;
            }
        });
    }
}
