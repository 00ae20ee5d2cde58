/*
 * Declares the engine for fetching files by a set of ids: queryFileListById takes the ids and a
 * comment count, reports through the callback, and returns an EngineHandler for the request.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryFileListByIdReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileListByIdRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryFileListByIdEngine extends BaseInteractionEngine<QueryFileListByIdReqBean, QueryFileListByIdRespBean> {

    EngineHandler queryFileListById(long[] fileIds, int commentCount, ResultCallback<QueryFileListByIdRespBean> callback);
}
