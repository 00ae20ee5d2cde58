package com.ellerio.story72h.engine.wx;

import com.ellerio.story72h.bean.wx.WxAccessTokenBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.netbase.BaseNetReqEngine;

/**
 * 刷新微信的access token。
 *
 */
public interface WxRefreshTokenEngine extends BaseNetReqEngine<WxAccessTokenBean> {
    /**
     * @param refreshToken access token中的refresh token。
     */
    EngineHandler requestRefreshToken(String refreshToken, ResultCallback<WxAccessTokenBean> callback);
}
