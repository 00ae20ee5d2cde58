/*
 * Contract for a top-user query, typed to QueryTopUsersReqBean and QueryTopUsersRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryTopUsersReqBean;
import com.ellerio.story72h.bean.net.resp.QueryTopUsersRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryTopUsersEngine extends BaseInteractionEngine<QueryTopUsersReqBean, QueryTopUsersRespBean> {

    /**
     * topCount is the only input besides the callback, which receives a QueryTopUsersRespBean.
     */
    EngineHandler queryTopUsers(int topCount, ResultCallback<QueryTopUsersRespBean> callback);

}
