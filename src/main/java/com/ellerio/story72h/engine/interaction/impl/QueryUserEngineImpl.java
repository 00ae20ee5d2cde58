/*
 * Fetches one user by numeric id over the shared request path. queryUser gives sendRequest a
 * Params whose bean holds the captured userId and whose path comes from ApiUrls.buildQueryUserUrl.
 * Its callback is the caller's own, passed through without the upgrade screening that the hot-file
 * and id queries apply.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryUserReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryUserEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class QueryUserEngineImpl extends BaseInteractionEngineImpl<QueryUserReqBean, QueryUserRespBean> implements QueryUserEngine {
    public QueryUserEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler queryUser(final long userId, final ResultCallback<QueryUserRespBean> callback) {
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildQueryUserUrl();
            }

            @Override
            public ResultCallback<QueryUserRespBean> getCallback() {
                // No wrapper, so the ResultMsg and response reach the caller as sendRequest
                // delivers them.
                return callback;
            }

            // userId is a primitive long, so a value is always set in the bean, which is built
            // fresh on each call.
            public QueryUserReqBean buildReqBean() {
                QueryUserReqBean reqBean = new QueryUserReqBean();
                reqBean.req_data.user_id = userId;
                return reqBean;
            }
        });
    }
}
