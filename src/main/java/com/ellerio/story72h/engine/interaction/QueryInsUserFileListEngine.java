/*
 * Contract for a file list query keyed by insUserId, typed to QueryInsUserFileListReqBean and
 * QueryInsUserFileListRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryInsUserFileListReqBean;
import com.ellerio.story72h.bean.net.resp.QueryInsUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryInsUserFileListEngine
        extends BaseInteractionEngine<QueryInsUserFileListReqBean, QueryInsUserFileListRespBean> {

    /**
     * Same parameter shape as QueryInsFileListByTagEngine, with insUserId in place of insTag. All
     * the ids are Strings.
     */
    EngineHandler queryInsUserFileList(String insUserId, String maxId, String minId,
                                       int pageCount, ResultCallback<QueryInsUserFileListRespBean> callback);

}
