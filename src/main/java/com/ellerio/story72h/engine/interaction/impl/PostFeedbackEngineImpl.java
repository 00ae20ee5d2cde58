/*
 * Sends user feedback text. postFeedback captures the feedback string, and an anonymous Params
 * builds a request bean holding it, names the ApiUrls feedback path and returns the caller's
 * callback. The inherited sendRequest receives this Params, and its handler is returned.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.PostFeedbackReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.PostFeedbackRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.PostFeedbackEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class PostFeedbackEngineImpl extends BaseInteractionEngineImpl<PostFeedbackReqBean,
        PostFeedbackRespBean> implements PostFeedbackEngine {

    public PostFeedbackEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler postFeedback(final String feedback,
                                      final BaseEngine.ResultCallback<PostFeedbackRespBean> callback) {
        Params params = new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequestBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildPostFeedbackUrl();
            }

            // The bean carries only the feedback string. No length, null or empty check is made
            // here, so whatever the caller passed is what goes into req_data.
            public PostFeedbackReqBean buildRequestBean() {
                PostFeedbackReqBean requestBean = new PostFeedbackReqBean();
                requestBean.req_data.feedback = feedback;
                return requestBean;
            }

            // Returns the callback exactly as passed to postFeedback. Unlike the prelogin engine,
            // this engine adds no wrapping of its own.
            @Override
            public BaseEngine.ResultCallback<PostFeedbackRespBean> getCallback() {
                return callback;
            }
        };

        return sendRequest(params);
    }

}
