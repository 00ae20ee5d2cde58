/*
 * Sends the query for files under one tag, bounded by starting_at and end_at and limited by a
 * count. It goes through sendRequest with an anonymous Params, and the response reaches the
 * caller's callback without any wrapping.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryFileListByTagReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileListByTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryFileListByTagEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class QueryFileListByTagEngineImpl
        extends BaseInteractionEngineImpl<QueryFileListByTagReqBean,QueryFileListByTagRespBean>
        implements QueryFileListByTagEngine {
    public QueryFileListByTagEngineImpl(Context context) {
        super(context);
    }

    /**
     * The method returns whatever EngineHandler sendRequest gives back. Nothing here checks that
     * starting_at precedes end_at or that count is positive, so those values go into the request
     * as given.
     */
    @Override
    public EngineHandler queryFileListByTag(final long tag_id, final long starting_at,
                                            final long end_at, final int count,
                                            final ResultCallback<QueryFileListByTagRespBean> callback) {

        return sendRequest(new Params() {
            @Override
            public String getPath() {
                return ApiUrls.buildQueryFileListByTagUrl();
            }

            @Override
            public QueryFileListByTagReqBean getRequestBean() {
                // The four captured arguments are copied into req_data field by field, and the
                // names match the bean fields one to one.
                QueryFileListByTagReqBean req = new QueryFileListByTagReqBean();
                req.req_data.tag_id = tag_id;
                req.req_data.starting_at = starting_at;
                req.req_data.end_at = end_at;
                req.req_data.count = count;
                return req;
            }

            @Override
            public ResultCallback<QueryFileListByTagRespBean> getCallback() {
                return callback;
            }
        });
    }
}
