package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.UninterestedReqBean;
import com.ellerio.story72h.bean.net.resp.UninterestedRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 不感兴趣接口。
 */
public interface UninterestedEngine extends BaseInteractionEngine<UninterestedReqBean, UninterestedRespBean> {

    /**
     * 执行不感兴趣请求。
     */
    EngineHandler markUninterested(long fileId, ResultCallback<UninterestedRespBean> resultCallback);
}
