package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.FindTagReqBean;
import com.ellerio.story72h.bean.net.resp.FindTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 搜索标签
 */
public interface FindTagEngine extends BaseInteractionEngine<FindTagReqBean, FindTagRespBean> {

    /**
     * 搜索标签（缺省情况下服务端会返回最热的标签）
     *
     * @param keyword 标签关键字 (必选)
     * @param page    请求的页码 (必选)
     */
    EngineHandler findTag(String keyword, int page, ResultCallback<FindTagRespBean> callback);

}
