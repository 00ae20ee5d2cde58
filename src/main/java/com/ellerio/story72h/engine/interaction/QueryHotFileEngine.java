/*
 * Contract for a hot file query, typed to QueryHotFileReqBean and QueryHotFileRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryHotFileReqBean;
import com.ellerio.story72h.bean.net.resp.QueryHotFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryHotFileEngine extends BaseInteractionEngine<QueryHotFileReqBean, QueryHotFileRespBean> {

    /**
     * objUserId is a boxed Long and may be null. The range is given as startNum and endNum, both
     * int, rather than as a start and a count.
     */
    EngineHandler queryHotFile(Long objUserId, int startNum, int endNum, ResultCallback<QueryHotFileRespBean> callback);

}
