package com.ellerio.story72h.engine.wx;

import com.ellerio.story72h.bean.wx.WxAccessTokenBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.netbase.BaseNetReqEngine;

/**
 * 获取微信的access token。
 *
 */
public interface WxAccessTokenEngine extends BaseNetReqEngine<WxAccessTokenBean> {
    /**
     * @param code SDK获取到的code。
     */
    EngineHandler requestAccessToken(String code, ResultCallback<WxAccessTokenBean> callback);
}
