package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.UserRegisterReqBean;
import com.ellerio.story72h.bean.net.resp.UserRegisterRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 注册用户接口。
 */
public interface UserRegisterEngine extends
        BaseInteractionEngine<UserRegisterReqBean, UserRegisterRespBean> {

    /**
     * 执行注册用户接口。
     */
    EngineHandler registerUser(String account, String password,
            ResultCallback<UserRegisterRespBean> resultCallback);
}
