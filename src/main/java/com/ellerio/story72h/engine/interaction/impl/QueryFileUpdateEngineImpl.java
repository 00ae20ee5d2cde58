/*
 * Asks the server for updates to one file since a previous update value. It calls sendRequest with
 * an anonymous Params that supplies the ApiUrls path, a two-field request bean and the caller's
 * callback unchanged.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryFileUpdateReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileUpdateRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryFileUpdateEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class QueryFileUpdateEngineImpl
        extends BaseInteractionEngineImpl<QueryFileUpdateReqBean,QueryFileUpdateRespBean>
        implements QueryFileUpdateEngine {
    public QueryFileUpdateEngineImpl(Context context) {
        super(context);
    }

    /**
     * The anonymous Params captures file_id and previous_update as finals, and the returned
     * EngineHandler is whatever sendRequest produces.
     */
    @Override
    public EngineHandler queryFileUpdate(final long file_id, final long previous_update,
                                         final ResultCallback<QueryFileUpdateRespBean> callback) {

        return sendRequest(new Params() {

            @Override
            public String getPath() {
                return ApiUrls.buildQueryFileUpdateUrl();
            }

            @Override
            public QueryFileUpdateReqBean getRequestBean() {
                // Only file_id and previous_update are set on req_data here.
                QueryFileUpdateReqBean reqBean = new QueryFileUpdateReqBean();
                reqBean.req_data.file_id = file_id;
                reqBean.req_data.previous_update = previous_update;
                return reqBean;
            }

            @Override
            public ResultCallback<QueryFileUpdateRespBean> getCallback() {
                return callback;
            }
        });
    }
}
