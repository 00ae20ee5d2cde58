package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.SetUserIconReqBean;
import com.ellerio.story72h.bean.net.resp.SetUserIconRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 设置用户头像。
 */
public interface SetUserIconEngine extends BaseInteractionEngine<SetUserIconReqBean, SetUserIconRespBean> {

    /**
     * 执行设置用户头像请求。
     */
    EngineHandler setUserIcon(ResultCallback<SetUserIconRespBean> resultCallback);
}
