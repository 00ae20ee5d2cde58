/*
 * Fetches comments for one file id through the inherited sendRequest. getComment captures the file
 * id, the starting_at and end_at bounds and a count in an anonymous Params. That Params builds the
 * request bean on demand, returns the path from ApiUrls and hands back the caller's callback. The
 * EngineHandler that sendRequest returns is given back to the caller unchanged.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetCommentReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetCommentEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * Implementation of {@link com.ellerio.story72h.engine.interaction.GetCommentEngine}
 */
public class GetCommentEngineImpl extends BaseInteractionEngineImpl<GetCommentReqBean, GetCommentRespBean>
        implements GetCommentEngine {

    public GetCommentEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler getComment(final long fileId, final long startingAt, final long endAt,
                                    final int count, final ResultCallback<GetCommentRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildGetCommentUrl();
            }

            // Builds a new bean each time it is called. For example, getComment(7, 100, 200, 30,
            // cb) yields file_id 7, starting_at 100, end_at 200 and count 30. Nothing is checked,
            // so zero or negative values and an end_at below starting_at go into the bean as
            // given.
            public GetCommentReqBean buildRequest() {
                GetCommentReqBean req = new GetCommentReqBean();
                req.req_data.file_id = fileId;
                req.req_data.starting_at = startingAt;
                req.req_data.end_at = endAt;
                req.req_data.count = count;

                return req;
            }

            @Override
            public ResultCallback<GetCommentRespBean> getCallback() {
                return callback;
            }
        });
    }
}
