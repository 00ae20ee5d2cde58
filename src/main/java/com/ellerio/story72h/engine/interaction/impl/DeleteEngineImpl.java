/*
 * Sends a delete request for one file id through the base engine's sendRequest, using an anonymous
 * Params that builds the request bean, names the delete endpoint and passes the caller's callback
 * through unchanged. The EngineHandler from sendRequest is returned to the caller as is.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.DeleteReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.DeleteRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.DeleteEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 删除文件接口的 Engine 实现。
 */
public class DeleteEngineImpl
        extends BaseInteractionEngineImpl<DeleteReqBean, DeleteRespBean>
        implements DeleteEngine {

    public DeleteEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler delete(final long fileId, final ResultCallback<DeleteRespBean> resultCallback) {
        return sendRequest(this.new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                // The bean is built inside this method rather than up front, so each call yields a
                // fresh DeleteReqBean holding the captured fileId.
                return createDeleteRequest(fileId);
            }

            @Override
            public String getPath() {
                return ApiUrls.buildDeleteUrl();
            }

            @Override
            public ResultCallback<DeleteRespBean> getCallback() {
                return resultCallback;
            }
        });
    }

    private DeleteReqBean createDeleteRequest(long fileId) {
        DeleteReqBean result = new DeleteReqBean();
        // fileId is not checked here, so zero or negative ids are sent exactly as given.
        result.req_data.file_id = fileId;
        return result;
    }
}
