/*
 * Contract for an id query keyed by one user, typed to QueryIdReqBean and QueryIdRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryIdReqBean;
import com.ellerio.story72h.bean.net.resp.QueryIdRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryIdEngine extends BaseInteractionEngine<QueryIdReqBean, QueryIdRespBean> {

    /**
     * objUserId is primitive long, and the QueryIdRespBean goes to the callback.
     */
    EngineHandler queryId(long objUserId, ResultCallback<QueryIdRespBean> callback);

}
