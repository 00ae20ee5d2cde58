/*
 * Contract for a tag list request, typed to GetTagListReqBean and GetTagListRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetTagListReqBean;
import com.ellerio.story72h.bean.net.resp.GetTagListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface GetTagListEngine
        extends BaseInteractionEngine<GetTagListReqBean, GetTagListRespBean> {

    /**
     * Takes lastTagId and loadCount, both int, and hands the GetTagListRespBean to the callback.
     */
    EngineHandler getTagList(int lastTagId, int loadCount, ResultCallback<GetTagListRespBean> callback);

}
