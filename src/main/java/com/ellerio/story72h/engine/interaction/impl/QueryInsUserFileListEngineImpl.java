/*
 * Requests a list of files for one user id, sending a max id, a min id and a count through the
 * shared sendRequest path. queryInsUserFileList gives sendRequest a Params that builds the bean on
 * demand from the captured arguments and takes its path from ApiUrls.buildQueryInsUserFileListUrl.
 * The caller's callback is passed straight through, with no upgrade screening of the reply.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryInsUserFileListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryInsUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryInsUserFileListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class QueryInsUserFileListEngineImpl extends BaseInteractionEngineImpl<QueryInsUserFileListReqBean, QueryInsUserFileListRespBean> implements QueryInsUserFileListEngine {
    public QueryInsUserFileListEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler queryInsUserFileList(final String insUserId, final String maxId, final String minId, final int count, final ResultCallback<QueryInsUserFileListRespBean> callback) {
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildQueryInsUserFileListUrl();
            }

            @Override
            public ResultCallback<QueryInsUserFileListRespBean> getCallback() {
                // No wrapper here, so the ResultMsg state the caller gets is whatever sendRequest
                // produced.
                return callback;
            }

            // Each call makes a new bean; insUserId, maxId and minId are Strings copied unchanged,
            // null included.
            public QueryInsUserFileListReqBean buildReqBean() {
                QueryInsUserFileListReqBean reqBean = new QueryInsUserFileListReqBean();
                reqBean.req_data.ins_user_id = insUserId;
                reqBean.req_data.max_id = maxId;
                reqBean.req_data.min_id = minId;
                reqBean.req_data.count = count;
                return reqBean;
            }
        });
    }
}
