/*
 * Contract for querying updates to one file, typed to QueryFileUpdateReqBean and
 * QueryFileUpdateRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryFileUpdateReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileUpdateRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryFileUpdateEngine extends BaseInteractionEngine<QueryFileUpdateReqBean, QueryFileUpdateRespBean> {

    /**
     * fileId and lastUpdateId are both primitive long, so neither can be null. The response goes
     * to the callback.
     */
    EngineHandler queryFileUpdate(long fileId, long lastUpdateId,
                                  ResultCallback<QueryFileUpdateRespBean> callback);

}
