/*
 * Sends a report about a file together with free-text information. inform packs the file id and
 * the information string into an anonymous Params that names the request bean, the endpoint from
 * ApiUrls and the callback. It passes that Params to the inherited sendRequest and returns that
 * call's handler to the caller.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.InformReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.InformRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.InformEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class InformEngineImpl extends BaseInteractionEngineImpl<InformReqBean,
        InformRespBean> implements InformEngine {

    public InformEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler inform(final long fileId, final String information,
                                final BaseEngine.ResultCallback<InformRespBean> callback) {
        Params params = new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequestBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildInformUrl();
            }

            // Builds a new bean on each call, so every getRequestBean call yields a separate
            // object carrying the same captured file id and information. Neither value is checked
            // here.
            public InformReqBean buildRequestBean() {
                InformReqBean requestBean = new InformReqBean();
                requestBean.req_data.file_id = fileId;
                requestBean.req_data.information = information;
                return requestBean;
            }

            @Override
            public BaseEngine.ResultCallback<InformRespBean> getCallback() {
                return callback;
            }
        };

        return sendRequest(params);
    }

}
