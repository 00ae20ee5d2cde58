/*
 * Declares the contract for searching ins tags by keyword; the matches come back to the callback
 * as a FindInsTagRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.FindInsTagReqBean;
import com.ellerio.story72h.bean.net.resp.FindInsTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 搜索ins标签
 */
public interface FindInsTagEngine extends BaseInteractionEngine<FindInsTagReqBean, FindInsTagRespBean> {
    /**
     * Takes no page argument, unlike findTag.
     */
    EngineHandler findInsTag(String keyword, ResultCallback<FindInsTagRespBean> callback);
}
