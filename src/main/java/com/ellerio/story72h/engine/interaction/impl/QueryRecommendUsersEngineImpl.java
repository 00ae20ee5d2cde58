/*
 * Asks the server for recommended users, sending a type code, a user count and a file count.
 * queryRecommendUsers supplies sendRequest with a Params whose bean is built from those three
 * captured ints and whose path is ApiUrls.buildQueryRecommendUsersUrl. Its callback is the
 * caller's own, with no upgrade check between the reply and the caller.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryRecommendUsersReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryRecommendUsersRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryRecommendUsersEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class QueryRecommendUsersEngineImpl extends BaseInteractionEngineImpl<QueryRecommendUsersReqBean, QueryRecommendUsersRespBean> implements QueryRecommendUsersEngine {
    public QueryRecommendUsersEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler queryRecommendUsers(final int type, final int userCount, final int fileCount, final ResultCallback<QueryRecommendUsersRespBean> callback) {
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildQueryRecommendUsersUrl();
            }

            @Override
            public ResultCallback<QueryRecommendUsersRespBean> getCallback() {
                // Passed through as given, so the caller's callback receives the result exactly as
                // sendRequest reports it.
                return callback;
            }

            // All three values are primitive ints copied as given, so zero or negative counts
            // reach the request unchecked.
            public QueryRecommendUsersReqBean buildReqBean() {
                QueryRecommendUsersReqBean reqBean = new QueryRecommendUsersReqBean();
                reqBean.req_data.type = type;
                reqBean.req_data.user_count = userCount;
                reqBean.req_data.file_count = fileCount;
                return reqBean;
            }
        });
    }
}
