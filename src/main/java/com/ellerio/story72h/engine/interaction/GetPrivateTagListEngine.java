/*
 * Contract for a private tag list request, typed to GetPrivateTagListReqBean and
 * GetPrivateTagListRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetPrivateTagListReqBean;
import com.ellerio.story72h.bean.net.resp.GetPrivateTagListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface GetPrivateTagListEngine
        extends BaseInteractionEngine<GetPrivateTagListReqBean, GetPrivateTagListRespBean> {

    /**
     * Takes only lastTagId, with no load count, unlike getTagList in GetTagListEngine. The result
     * goes to the callback.
     */
    EngineHandler getPrivateTagList(int lastTagId, ResultCallback<GetPrivateTagListRespBean> callback);

}
