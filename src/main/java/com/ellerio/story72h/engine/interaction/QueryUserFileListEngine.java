/*
 * Contract for a file list query for one user, typed to QueryUserFileListReqBean and
 * QueryUserFileListRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryUserFileListReqBean;
import com.ellerio.story72h.bean.net.resp.QueryUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryUserFileListEngine
        extends BaseInteractionEngine<QueryUserFileListReqBean, QueryUserFileListRespBean> {

    /**
     * objUserId and maxFileId are boxed Long and may be null. startTime, endTime and loadCount are
     * primitives that always carry a value.
     */
    EngineHandler queryUserFileList(Long objUserId, Long maxFileId, long startTime, long endTime, int loadCount,
                                    ResultCallback<QueryUserFileListRespBean> callback);

}
