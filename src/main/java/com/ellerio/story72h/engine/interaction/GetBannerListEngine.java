/*
 * Declares a parameterless request for the banner list, which is delivered to the callback as a
 * GetBannerListRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetBannerListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * The request type is the plain BaseReqBean because getBannerList takes no arguments.
 */
public interface GetBannerListEngine extends BaseInteractionEngine<BaseReqBean, GetBannerListRespBean> {
    /**
     * 获取Banner列表
     */
    EngineHandler getBannerList(ResultCallback<GetBannerListRespBean> callback);
}
