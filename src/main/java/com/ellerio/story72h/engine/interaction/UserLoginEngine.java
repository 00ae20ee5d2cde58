package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.UserLoginReqBean;
import com.ellerio.story72h.bean.net.resp.RegisteredOrWeChatUserLoginRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 用户登录接口。
 */
public interface UserLoginEngine extends
        BaseInteractionEngine<UserLoginReqBean, RegisteredOrWeChatUserLoginRespBean> {

    /**
     * 执行用户登录接口。
     */
    EngineHandler loginUser(
            ResultCallback<RegisteredOrWeChatUserLoginRespBean> resultCallback);
}
