/*
 * Requests a follow list for a user through the inherited sendRequest. getFollowList captures the
 * user id, a followList selector int, the starting_at and end_at bounds and a count in an
 * anonymous Params. That Params builds the bean when asked, returns the path from ApiUrls and
 * passes back the caller's callback. The EngineHandler is returned to the caller unchanged.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetFollowListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetFollowListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetFollowListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetFollowListEngineImpl extends BaseInteractionEngineImpl<GetFollowListReqBean, GetFollowListRespBean>
        implements GetFollowListEngine {

    public GetFollowListEngineImpl(Context context) {
        super(context);
    }

    /**
     * userId is a boxed Long, unlike the primitive long ids in the other engines here, so the
     * signature accepts null.
     */
    @Override
    public EngineHandler getFollowList(final Long userId, final int followList,
                                       final long startingAt, final long endAt, final int count, final ResultCallback<GetFollowListRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildGetFollowListUrl();
            }

            // Creates a new bean per call. For example, (5L, 1, 0, 1000, 20, cb) gives user_id 5,
            // follow_list 1, starting_at 0, end_at 1000 and count 20, with no range checks.
            public GetFollowListReqBean buildRequest() {
                GetFollowListReqBean req = new GetFollowListReqBean();
                // A null userId reaches this assignment unchanged, because nothing before it
                // checks the value.
                req.req_data.user_id = userId;
                req.req_data.follow_list = followList;
                req.req_data.starting_at = startingAt;
                req.req_data.end_at = endAt;
                req.req_data.count = count;

                return req;
            }

            @Override
            public ResultCallback<GetFollowListRespBean> getCallback() {
                return callback;
            }
        });
    }
}
