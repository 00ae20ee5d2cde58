/*
 * Posts a new comment. postComment places the caller's whole Comment object into the request bean
 * rather than copying single fields. An anonymous Params gives sendRequest that bean, the path
 * from ApiUrls and the callback, and the handler sendRequest produces is returned. The callback is
 * handed over as given, with no null check in this class.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.req.PostCommentReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.PostCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.PostCommentEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class PostCommentEngineImpl extends BaseInteractionEngineImpl<PostCommentReqBean,
        PostCommentRespBean> implements PostCommentEngine {

    public PostCommentEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler postComment(final Comment comment,
                                      final BaseEngine.ResultCallback<PostCommentRespBean> callback) {
        Params params = new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequestBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildPostCommentUrl();
            }

            public PostCommentReqBean buildRequestBean() {
                PostCommentReqBean requestBean = new PostCommentReqBean();
                // The field holds the same Comment reference the caller passed, not a copy, so the
                // caller's object and the bean share state. A null comment is stored as null.
                requestBean.req_data.comment = comment;

                return requestBean;
            }

            @Override
            public BaseEngine.ResultCallback<PostCommentRespBean> getCallback() {
                return callback;
            }
        };

        return sendRequest(params);
    }

}
