/*
 * Implements the file-by-id query by passing the base engine's execute a Params object that
 * supplies the API path, the request bean and the caller's callback. The anonymous class captures
 * the method arguments as finals and builds the request bean from them. The EngineHandler returned
 * by execute goes straight back to the caller.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryFileListByIdReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileListByIdRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.QueryFileListByIdEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.utils.ApiPaths;

public class QueryFileListByIdEngineImpl extends BaseInteractionEngineImpl<QueryFileListByIdReqBean, QueryFileListByIdRespBean>
                                        implements QueryFileListByIdEngine{

    public QueryFileListByIdEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler queryFileListById(final long[] fileIds, final int commentCount, final ResultCallback<QueryFileListByIdRespBean> callback) {
        return execute(new Params() {
            @Override
            public String getPath() {
                return ApiPaths.queryFileListByIdPath();
            }

            @Override
            public BaseReqBean buildRequest() {
                return createReqBean();
            }

            @Override
            public ResultCallback<QueryFileListByIdRespBean> getCallback() {
                return callback;
            }

            // Builds a fresh bean on each call and copies the array reference and the count into
            // req_data. The array itself is not copied, so later changes by the caller would show
            // in a bean built afterwards.
            public QueryFileListByIdReqBean createReqBean(){
                QueryFileListByIdReqBean reqBean = new QueryFileListByIdReqBean();
                reqBean.req_data.file_id_list = fileIds;
                reqBean.req_data.comment_count = commentCount;
                return reqBean;
            }
        });
    }
}
