/*
 * Contract for a file list query by file and tag, typed to QueryFileListByTagReqBean and
 * QueryFileListByTagRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryFileListByTagReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileListByTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryFileListByTagEngine
        extends BaseInteractionEngine<QueryFileListByTagReqBean, QueryFileListByTagRespBean> {

    /**
     * Takes lastEndTime as a long, where QueryFileListByCategoryEngine takes an int lastStartNum.
     * loadCount is the only int.
     */
    EngineHandler queryFileListByTag(long fileId, long tagId, long lastEndTime,
                                     int loadCount, ResultCallback<QueryFileListByTagRespBean> callback);

}
