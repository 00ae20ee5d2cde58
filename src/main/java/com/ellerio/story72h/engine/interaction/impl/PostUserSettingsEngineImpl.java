/*
 * Uploads user settings. postUserSettings puts the caller's UserSettings object into a fresh
 * request bean. An anonymous Params supplies that bean, the settings path from ApiUrls and the
 * callback to the inherited sendRequest, and the handler it yields is returned.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.UserSettings;
import com.ellerio.story72h.bean.net.req.PostUserSettingsReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.PostUserSettingsRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.PostUserSettingsEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class PostUserSettingsEngineImpl extends BaseInteractionEngineImpl<PostUserSettingsReqBean,
        PostUserSettingsRespBean> implements PostUserSettingsEngine {

    public PostUserSettingsEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler postUserSettings(final UserSettings userSettings,
                                          final BaseEngine.ResultCallback<PostUserSettingsRespBean> callback) {
        // The parameters are final so the anonymous Params can read them later. The bean is built
        // only when getRequestBean runs, and it uses the same UserSettings reference, so nothing
        // is copied at this point.
        Params params = new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildRequestBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildPostUserSettingsUrl();
            }

            public PostUserSettingsReqBean buildRequestBean() {
                PostUserSettingsReqBean requestBean = new PostUserSettingsReqBean();
                // Stores the reference as given. A null settings object is placed in the bean
                // unchanged.
                requestBean.req_data.user_settings = userSettings;
                return requestBean;
            }

            @Override
            public BaseEngine.ResultCallback<PostUserSettingsRespBean> getCallback() {
                return callback;
            }
        };

        return sendRequest(params);
    }

}
