/*
 * Contract for a file list query keyed by insTag, typed to QueryInsFileListByTagReqBean and
 * QueryInsFileListByTagRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryInsFileListByTagReqBean;
import com.ellerio.story72h.bean.net.resp.QueryInsFileListByTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryInsFileListByTagEngine
        extends BaseInteractionEngine<QueryInsFileListByTagReqBean, QueryInsFileListByTagRespBean> {

    /**
     * maxId and minId are Strings, not numbers as in the other list queries here. pageCount is the
     * only int.
     */
    EngineHandler queryInsFileListByTag(String insTag, String maxId, String minId,
                                        int pageCount, ResultCallback<QueryInsFileListByTagRespBean> callback);

}
