/*
 * Sends a request to report a comment. informComment wraps the file id, comment id and text in an
 * anonymous Params, which supplies the request bean, the endpoint path from ApiUrls and the
 * caller's callback. It hands that Params to the inherited sendRequest and returns the handler
 * that call yields. The request bean is not built here; it is built from the captured final
 * parameters each time getRequestBean is called.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.InformCommentReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.InformCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.InformCommentEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class InformCommentEngineImpl extends BaseInteractionEngineImpl<InformCommentReqBean,
        InformCommentRespBean> implements InformCommentEngine {

    public InformCommentEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler informComment(final long fileId, final String commentId,
                                       final String text,
                                       final BaseEngine.ResultCallback<InformCommentRespBean> callback) {
        // The three arguments are final so this anonymous class can capture them. Nothing here
        // checks them for null, so a null comment id or text is copied into the bean as is.
        Params params = new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequestBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildInformCommentUrl();
            }

            public InformCommentReqBean buildRequestBean() {
                InformCommentReqBean requestBean = new InformCommentReqBean();
                requestBean.req_data.file_id = fileId;
                requestBean.req_data.comment_id = commentId;
                requestBean.req_data.text = text;
                return requestBean;
            }

            @Override
            public BaseEngine.ResultCallback<InformCommentRespBean> getCallback() {
                return callback;
            }
        };

        return sendRequest(params);
    }

}
