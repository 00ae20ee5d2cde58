/*
 * Declares a parameterless request for the last message time, which is delivered to the callback
 * as a GetLastMessageTimeRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetLastMessageTimeRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * BaseReqBean serves as the request type because the call takes no arguments.
 */
public interface GetLastMessageTimeEngine extends BaseInteractionEngine<BaseReqBean, GetLastMessageTimeRespBean> {
    EngineHandler getLastMessageTime(ResultCallback<GetLastMessageTimeRespBean> callback);
}
