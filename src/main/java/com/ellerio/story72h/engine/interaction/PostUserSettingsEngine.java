/*
 * Contract for saving user settings, typed to PostUserSettingsReqBean and
 * PostUserSettingsRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.UserSettings;
import com.ellerio.story72h.bean.net.req.PostUserSettingsReqBean;
import com.ellerio.story72h.bean.net.resp.PostUserSettingsRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface PostUserSettingsEngine
        extends BaseInteractionEngine<PostUserSettingsReqBean, PostUserSettingsRespBean> {

    /**
     * Passes a whole UserSettings bean, and the callback receives the PostUserSettingsRespBean.
     */
    EngineHandler postUserSettings(UserSettings userSettings, ResultCallback<PostUserSettingsRespBean> callback);

}
