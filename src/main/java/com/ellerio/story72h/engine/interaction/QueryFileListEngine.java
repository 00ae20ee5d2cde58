/*
 * Contract for the general file list query, typed to QueryFileListReqBean and
 * QueryFileListRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryFileListReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryFileListEngine extends BaseInteractionEngine<QueryFileListReqBean, QueryFileListRespBean> {

    /**
     * objUserId is a boxed Long and may be null. exceptFileIds is passed as a single String, not
     * as a collection of ids.
     */
    EngineHandler queryFileList(int lastStartNum, Long objUserId, String exceptFileIds,
                                long startTime, long endTime,
                                int loadCount, ResultCallback<QueryFileListRespBean> callback);

}
