/*
 * Contract for a recommended-user list query, typed to QueryRecommendUsersReqBean and
 * QueryRecommendUsersRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryRecommendUsersReqBean;
import com.ellerio.story72h.bean.net.resp.QueryRecommendUsersRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryRecommendUsersEngine
        extends BaseInteractionEngine<QueryRecommendUsersReqBean, QueryRecommendUsersRespBean> {

    /**
     * Takes three ints in order: lastStartNum, loadCount and sysUserType. Passing them in the
     * wrong order still compiles, so callers must keep this order.
     */
    EngineHandler queryRecommendUsers(int lastStartNum, int loadCount, int sysUserType,
                                      ResultCallback<QueryRecommendUsersRespBean> callback);

}
