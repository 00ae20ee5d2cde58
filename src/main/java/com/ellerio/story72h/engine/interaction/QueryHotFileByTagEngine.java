/*
 * Contract for a hot file query by tag, typed to QueryHotFileByTagReqBean and
 * QueryHotFileByTagRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryHotFileByTagReqBean;
import com.ellerio.story72h.bean.net.resp.QueryHotFileByTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryHotFileByTagEngine
        extends BaseInteractionEngine<QueryHotFileByTagReqBean, QueryHotFileByTagRespBean> {

    /**
     * Mind the order: loadCount comes before startTime and endTime, unlike QueryFileListEngine,
     * where the time range comes before loadCount.
     */
    EngineHandler queryHotFileByTag(long tagId, int loadCount, long startTime,
                                    long endTime, ResultCallback<QueryHotFileByTagRespBean> callback);

}
