/*
 * Sends a report about a private message in the same way as the other interaction engines.
 * informPrivateMessage captures the user id, message id and text. An anonymous Params exposes them
 * as a request bean along with the ApiUrls path and the callback. The inherited sendRequest
 * receives this Params, and its handler is returned.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.InformPrivateMessageReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.InformPrivateMessageRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.InformPrivateMessageEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class InformPrivateMessageEngineImpl extends BaseInteractionEngineImpl<InformPrivateMessageReqBean,
        InformPrivateMessageRespBean> implements InformPrivateMessageEngine {

    public InformPrivateMessageEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler informPrivateMessage(final long userId, final String messageId,
                                              final String text,
                                              final BaseEngine.ResultCallback<InformPrivateMessageRespBean> callback) {
        Params params = new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequestBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildInformPrivateMessageUrl();
            }

            // Unlike the comment and file reports, this bean is keyed by a user id rather than a
            // file id. The long id is copied unchanged, and the message id and text are passed
            // through without null or empty checks.
            public InformPrivateMessageReqBean buildRequestBean() {
                InformPrivateMessageReqBean requestBean = new InformPrivateMessageReqBean();
                requestBean.req_data.user_id = userId;
                requestBean.req_data.message_id = messageId;
                requestBean.req_data.text = text;
                return requestBean;
            }

            @Override
            public BaseEngine.ResultCallback<InformPrivateMessageRespBean> getCallback() {
                return callback;
            }
        };

        return sendRequest(params);
    }

}
