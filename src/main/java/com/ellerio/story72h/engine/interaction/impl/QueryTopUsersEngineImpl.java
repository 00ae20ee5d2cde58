/*
 * Requests the top users, sending only a user count. queryTopUsers hands sendRequest a Params that
 * builds a bean holding userCount and takes its path from ApiUrls.buildQueryTopUsersUrl. It
 * returns the caller's callback unwrapped, so no upgrade check runs on the reply.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryTopUsersReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryTopUsersRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryTopUsersEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class QueryTopUsersEngineImpl extends BaseInteractionEngineImpl<QueryTopUsersReqBean, QueryTopUsersRespBean> implements QueryTopUsersEngine {
    public QueryTopUsersEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler queryTopUsers(final int userCount, final ResultCallback<QueryTopUsersRespBean> callback) {
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildQueryTopUsersUrl();
            }

            @Override
            public ResultCallback<QueryTopUsersRespBean> getCallback() {
                // Handed over unwrapped, so the result's state is never rewritten by this class.
                return callback;
            }

            // Builds a new bean per call; userCount is copied as given, with no bound on zero or
            // negative values.
            public QueryTopUsersReqBean buildReqBean() {
                QueryTopUsersReqBean reqBean = new QueryTopUsersReqBean();
                reqBean.req_data.user_count = userCount;
                return reqBean;
            }
        });
    }
}
