/*
 * Declares the WeChat authorization steps: an availability check, obtaining an access token,
 * fetching user info, and refreshing the token.
 */
package com.ellerio.story72h.engine;

import com.ellerio.story72h.bean.wx.WxAccessTokenBean;
import com.ellerio.story72h.bean.wx.WxUserInfoBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;

public interface WxAuthEngine extends BaseEngine {
    /**
     * Synchronous, unlike the other methods, which deliver results to a ResultCallback and return
     * an EngineHandler.
     */
    boolean isAvailable();

    /**
     * do wx authorization action.
     */
    public EngineHandler authorize(ResultCallback<WxAccessTokenBean> callback);

    /**
     * 微信第一次授权获取微信用户信息
     */
    public EngineHandler requestUserInfo(ResultCallback<WxUserInfoBean> callback);

    /**
     * 微信refresh token（第二次用refresh token获取信息）
     */
    public EngineHandler refreshToken(ResultCallback callback);
}
