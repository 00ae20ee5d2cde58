package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.FindUserReqBean;
import com.ellerio.story72h.bean.net.resp.FindUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 搜索用户
 */
public interface FindUserEngine extends BaseInteractionEngine<FindUserReqBean, FindUserRespBean> {

    /**
     * 搜索用户
     *
     * @param keyword 用户名关键字 (必选)
     * @param page    请求的页码 (必选)
     */
    EngineHandler findUser(String keyword, int page, ResultCallback<FindUserRespBean> callback);

}
