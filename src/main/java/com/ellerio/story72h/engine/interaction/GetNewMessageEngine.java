/*
 * Contract for a request with no arguments. Its request type is the generic BaseReqBean, so it
 * defines no request fields of its own.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetNewMessageRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface GetNewMessageEngine extends BaseInteractionEngine<BaseReqBean, GetNewMessageRespBean> {

    /**
     * Takes only the callback, which is typed to receive a GetNewMessageRespBean.
     */
    EngineHandler getNewMessage(ResultCallback<GetNewMessageRespBean> callback);

}
