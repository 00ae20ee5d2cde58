package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.FindInsUserReqBean;
import com.ellerio.story72h.bean.net.resp.FindInsUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 搜索ins用户
 */
public interface FindInsUserEngine extends BaseInteractionEngine<FindInsUserReqBean, FindInsUserRespBean> {
    /**
     * @param keyword 用户名关键字
     */
    EngineHandler findInsUser(String keyword, ResultCallback<FindInsUserRespBean> callback);
}
