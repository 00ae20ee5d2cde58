/*
 * Posts a private message. postPrivateMessage stores the caller's PrivateMessage object in the
 * request bean. An anonymous Params hands the bean, the private-message path from ApiUrls and the
 * callback to the inherited sendRequest, and that call's handler goes back to the caller. This
 * method sends nothing directly; the request leaves only through sendRequest.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.req.PostPrivateMessageReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.PostPrivateMessageRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.PostPrivateMessageEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class PostPrivateMessageEngineImpl extends BaseInteractionEngineImpl<PostPrivateMessageReqBean,
        PostPrivateMessageRespBean> implements PostPrivateMessageEngine {

    public PostPrivateMessageEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler postPrivateMessage(final PrivateMessage privateMessage,
                                            final BaseEngine.ResultCallback<PostPrivateMessageRespBean> callback) {
        // This anonymous Params overrides getRequestBean, getPath and getCallback. The extra
        // public buildRequestBean cannot be named outside the anonymous class, so it is reached
        // only through getRequestBean.
        Params params = new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequestBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildPostPrivateMessageUrl();
            }

            public PostPrivateMessageReqBean buildRequestBean() {
                PostPrivateMessageReqBean requestBean = new PostPrivateMessageReqBean();
                // The same PrivateMessage reference is stored, not a copy, so the bean and the
                // caller share the object. A null message is stored as null.
                requestBean.req_data.private_message = privateMessage;
                return requestBean;
            }

            @Override
            public BaseEngine.ResultCallback<PostPrivateMessageRespBean> getCallback() {
                return callback;
            }
        };

        return sendRequest(params);
    }

}
