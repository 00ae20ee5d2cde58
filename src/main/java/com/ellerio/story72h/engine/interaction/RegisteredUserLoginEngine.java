/*
 * Contract for a registered-user login, typed to RegisteredUserLoginReqBean, with
 * RegisteredOrWeChatUserLoginRespBean as the response type.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.RegisteredUserLoginReqBean;
import com.ellerio.story72h.bean.net.resp.RegisteredOrWeChatUserLoginRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface RegisteredUserLoginEngine
        extends BaseInteractionEngine<RegisteredUserLoginReqBean, RegisteredOrWeChatUserLoginRespBean> {

    /**
     * Takes no login fields, only the callback, so none of the request's content is supplied
     * through this method.
     */
    EngineHandler registeredUserLogin(ResultCallback<RegisteredOrWeChatUserLoginRespBean> callback);

}
