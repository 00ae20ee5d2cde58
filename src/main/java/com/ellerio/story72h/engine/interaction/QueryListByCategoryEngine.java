/*
 * Declares the category list query. It takes a category id, a page number and a user count and a
 * file count. It is typed to deliver a QueryListByCategoryRespBean to the callback, and it returns
 * an EngineHandler for the request.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryListByCategoryReqBean;
import com.ellerio.story72h.bean.net.resp.QueryListByCategoryRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryListByCategoryEngine extends BaseInteractionEngine<QueryListByCategoryReqBean, QueryListByCategoryRespBean>{
    EngineHandler query(long category, int page, int userCount, int fileCount, ResultCallback<QueryListByCategoryRespBean> callback);
}
