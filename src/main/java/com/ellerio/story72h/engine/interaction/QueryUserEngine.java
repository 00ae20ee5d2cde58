/*
 * Contract for fetching one user, typed to QueryUserReqBean and QueryUserRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryUserReqBean;
import com.ellerio.story72h.bean.net.resp.QueryUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryUserEngine extends BaseInteractionEngine<QueryUserReqBean, QueryUserRespBean> {

    /**
     * objUserId is primitive long here, unlike the nullable Long in QueryHotFileEngine and
     * QueryUserFileListEngine.
     */
    EngineHandler queryUser(long objUserId, ResultCallback<QueryUserRespBean> callback);

}
