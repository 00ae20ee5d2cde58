/*
 * Contract for a file list query filtered by category, typed to QueryFileListByCategoryReqBean and
 * QueryFileListByCategoryRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryFileListByCategoryReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileListByCategoryRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryFileListByCategoryEngine
        extends BaseInteractionEngine<QueryFileListByCategoryReqBean, QueryFileListByCategoryRespBean> {

    /**
     * objUserId is primitive long, so a user id is always sent. category, lastStartNum and
     * loadCount are all int, so swapping two of them still compiles. Results go to the callback.
     */
    EngineHandler queryFileListByCategory(long objUserId,
                                          int category,
                                          int lastStartNum,
                                          int loadCount,
                                          ResultCallback<QueryFileListByCategoryRespBean> callback);

}
