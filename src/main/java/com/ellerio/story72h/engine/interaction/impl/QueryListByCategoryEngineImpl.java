/*
 * Carries out the category list query by handing sendRequest an anonymous Params. That Params
 * builds the request bean from the query arguments, supplies the endpoint from ApiUrls and returns
 * the caller's callback. What sendRequest does with these, and what the returned EngineHandler
 * controls, is decided by BaseInteractionEngineImpl.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryListByCategoryReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryListByCategoryRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryListByCategoryEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class QueryListByCategoryEngineImpl extends BaseInteractionEngineImpl<QueryListByCategoryReqBean, QueryListByCategoryRespBean>
		implements QueryListByCategoryEngine {

	public QueryListByCategoryEngineImpl(Context context) {
		super(context);
	}

    @Override
    public EngineHandler query(final long category, final int page, final int userCount, final int fileCount, final ResultCallback<QueryListByCategoryRespBean> callback) {
        // The arguments are final so the anonymous Params can capture them; sendRequest asks it for
        // the request bean, path and callback.
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                // A fresh bean is built on every call, so it always reflects the captured
                // arguments.
                return buildRequestBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.getQueryListByCategoryUrl();
            }

            @Override
            public ResultCallback<QueryListByCategoryRespBean> getCallback() {
                return callback;
            }

            public QueryListByCategoryReqBean buildRequestBean() {
                QueryListByCategoryReqBean reqBean = new QueryListByCategoryReqBean();
                // This writes straight into req_data, so it relies on the new bean already having
                // a ReqData instance. The int page is widened to the long field here.
                reqBean.req_data.category_id = category;
                reqBean.req_data.page = page;
                reqBean.req_data.user_count = userCount;
                reqBean.req_data.file_count = fileCount;
                return reqBean;
            }

        });
    }
}
