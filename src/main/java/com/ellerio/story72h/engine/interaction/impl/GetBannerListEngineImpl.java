/*
 * Fetches the banner list with a GET that carries no request bean, through the inherited
 * sendRequest. getBannerList gives sendRequest an anonymous Params that names the path from
 * ApiUrls, returns null for the bean and overrides the HTTP method. The caller's callback receives
 * the GetBannerListRespBean, and the EngineHandler is returned unchanged.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetBannerListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetBannerListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * Implementation of {@link com.ellerio.story72h.engine.interaction.GetBannerListEngine}
 */
public class GetBannerListEngineImpl extends BaseInteractionEngineImpl<BaseReqBean, GetBannerListRespBean>
        implements GetBannerListEngine {

    public GetBannerListEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler getBannerList(final ResultCallback<GetBannerListRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public String getPath() {
                return ApiUrls.buildGetBannerListUrl();
            }

            @Override
            public BaseReqBean getRequestBean() {
                // This call takes no arguments, so no bean is built; the class's request type is
                // the plain BaseReqBean to match.
                return null;
            }

            @Override
            public ResultCallback<GetBannerListRespBean> getCallback() {
                return callback;
            }

            // Of the engines in this document, only this one overrides getHttpMethod; the others
            // keep the default that Params defines.
            @Override
            public String getHttpMethod() {
                return "GET";
            }
        });
    }
}
