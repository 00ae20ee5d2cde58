/*
 * Requests a list of files under a tag name, sending a max id, a min id and a count along with it.
 * queryInsFileListByTag passes sendRequest a Params whose bean is built from those four captured
 * arguments and whose path comes from ApiUrls. The caller's callback is handed over directly.
 * Unlike the hot-file and id queries, no upgrade check runs on the result.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryInsFileListByTagReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryInsFileListByTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryInsFileListByTagEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class QueryInsFileListByTagEngineImpl extends BaseInteractionEngineImpl<QueryInsFileListByTagReqBean, QueryInsFileListByTagRespBean> implements QueryInsFileListByTagEngine {
    public QueryInsFileListByTagEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler queryInsFileListByTag(final String tagName, final String maxId, final String minId, final int count, final ResultCallback<QueryInsFileListByTagRespBean> callback) {
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildQueryInsFileListByTagUrl();
            }

            @Override
            public ResultCallback<QueryInsFileListByTagRespBean> getCallback() {
                // Returned unwrapped, so whatever sendRequest reports reaches the caller without
                // any change made by this class.
                return callback;
            }

            // maxId and minId are copied as the Strings given, null included, with no check on how
            // they relate to each other.
            public QueryInsFileListByTagReqBean buildReqBean() {
                QueryInsFileListByTagReqBean reqBean = new QueryInsFileListByTagReqBean();
                reqBean.req_data.tag_name = tagName;
                reqBean.req_data.max_id = maxId;
                reqBean.req_data.min_id = minId;
                reqBean.req_data.count = count;
                return reqBean;
            }
        });
    }
}
