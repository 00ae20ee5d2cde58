/*
 * Requests the follow list of an ins user by page through the inherited sendRequest.
 * getInsUserFollowList captures a boxed Long id, a page and a count in an anonymous Params. That
 * Params builds the request bean on demand, returns the path from ApiUrls and returns the caller's
 * callback. The EngineHandler from sendRequest goes back to the caller unchanged.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetInsUserFollowListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetInsUserFollowListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetInsUserFollowListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetInsUserFollowListEngineImpl
        extends BaseInteractionEngineImpl<GetInsUserFollowListReqBean, GetInsUserFollowListRespBean>
        implements GetInsUserFollowListEngine {

    public GetInsUserFollowListEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler getInsUserFollowList(final Long insUserId,
                                              final int page, final int count, final ResultCallback<GetInsUserFollowListRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildGetInsUserFollowListUrl();
            }

            // Each call returns a new bean. For example, (9L, 3, 25, cb) gives ins_user_id 9, page
            // 3 and count 25. Page and count are copied without checks, so zero or negative values
            // are kept.
            public GetInsUserFollowListReqBean buildRequest() {
                GetInsUserFollowListReqBean req = new GetInsUserFollowListReqBean();
                // insUserId is a boxed Long here, while FollowInsUserEngineImpl takes a String id,
                // so callers must convert between the two forms themselves. A null id is assigned
                // as given.
                req.req_data.ins_user_id = insUserId;
                req.req_data.page = page;
                req.req_data.count = count;

                return req;
            }

            @Override
            public ResultCallback<GetInsUserFollowListRespBean> getCallback() {
                return callback;
            }
        });
    }
}
