/*
 * Sends the query for a page of files within one category. It uses the same anonymous Params
 * pattern as the other engines here: the path comes from ApiUrls, and the request bean carries the
 * category id, page number, user count and file count. Results reach the caller's callback as
 * received.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryFileListByCategoryReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileListByCategoryRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryFileListByCategoryEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class QueryFileListByCategoryEngineImpl
        extends BaseInteractionEngineImpl<QueryFileListByCategoryReqBean,QueryFileListByCategoryRespBean>
        implements QueryFileListByCategoryEngine {
    /**
     * The Context goes up to BaseInteractionEngineImpl; this class keeps no state of its own.
     */
    public QueryFileListByCategoryEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler queryFileListByCategory(final long category_id, final int page, final int user_count,
                                                 final int file_count,
                                                 final ResultCallback<QueryFileListByCategoryRespBean> callback) {
        return sendRequest(new Params(){
            @Override
            public String getPath(){
                return ApiUrls.buildQueryFileListByCategoryUrl();
            }

            @Override
            public QueryFileListByCategoryReqBean getRequestBean(){
                // Each call of getRequestBean builds a new bean from the values captured when
                // queryFileListByCategory was called.
                QueryFileListByCategoryReqBean reqBean=new QueryFileListByCategoryReqBean();
                reqBean.req_data.category_id=category_id;
                reqBean.req_data.page=page;
                reqBean.req_data.user_count=user_count;
                reqBean.req_data.file_count=file_count;

                return reqBean;
            }

            @Override
            public ResultCallback<QueryFileListByCategoryRespBean> getCallback(){
                return callback;
            }
        });
    }
}
