/*
 * Contract for fetching user settings. Like GetNewMessageEngine, its request type is the generic
 * BaseReqBean, so the call takes nothing but a callback.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetUserSettingsRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface GetUserSettingsEngine extends BaseInteractionEngine<BaseReqBean, GetUserSettingsRespBean> {

    /**
     * The callback receives a GetUserSettingsRespBean.
     */
    EngineHandler getUserSettings(ResultCallback<GetUserSettingsRespBean> callback);

}
