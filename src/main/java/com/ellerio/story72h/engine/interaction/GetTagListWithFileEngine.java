/*
 * Contract for a tag list request tied to one file, typed to GetTagListWithFileReqBean and
 * GetTagListWithFileRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetTagListWithFileReqBean;
import com.ellerio.story72h.bean.net.resp.GetTagListWithFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface GetTagListWithFileEngine
        extends BaseInteractionEngine<GetTagListWithFileReqBean, GetTagListWithFileRespBean> {

    /**
     * tagElementId is a boxed Integer, so callers may pass null. fileId and tagId are primitive
     * int and always carry a value.
     */
    EngineHandler getTagListWithFile(int fileId, int tagId, Integer tagElementId,
                                     ResultCallback<GetTagListWithFileRespBean> callback);

}
