package com.ellerio.story72h.engine.wx;

import com.ellerio.story72h.bean.wx.WxUserInfoBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.netbase.BaseNetReqEngine;

/**
 * 获取微信的用户信息。
 *
 */
public interface WxUserInfoEngine extends BaseNetReqEngine<WxUserInfoBean> {
    /**
     * @param accessToken access token中的access token
     * @param openId access token中的openid。
     */
    EngineHandler requestUserInfo(String accessToken, String openId, ResultCallback<WxUserInfoBean> callback);
}
