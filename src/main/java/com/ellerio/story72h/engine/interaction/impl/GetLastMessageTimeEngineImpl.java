/*
 * Asks the server, through the shared interaction-engine base, for the time of the last message,
 * and returns the EngineHandler for the pending call. The single method hands sendRequest an
 * anonymous Params object. That object supplies the URL from ApiUrls, forces the GET method, sends
 * no request bean and routes the typed response to the caller's callback.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetLastMessageTimeRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetLastMessageTimeEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetLastMessageTimeEngineImpl extends
        BaseInteractionEngineImpl<BaseReqBean, GetLastMessageTimeRespBean> implements
        GetLastMessageTimeEngine {

    public GetLastMessageTimeEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler getLastMessageTime(final ResultCallback<GetLastMessageTimeRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public String getPath() {
                return ApiUrls.buildGetLastMessageTimeUrl();
            }

            @Override
            public String getHttpMethod() {
                return "GET";
            }

            @Override
            public BaseReqBean getRequestBean() {
                // No request bean is supplied for this GET, which is why the class's request type
                // is the bare BaseReqBean rather than a dedicated request class.
                return null;
            }

            @Override
            public ResultCallback<GetLastMessageTimeRespBean> getCallback() {
                return callback;
            }
        });
    }

}
