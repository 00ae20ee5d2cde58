/*
 * Fetches the wx user profile for an openid and access token with a GET request through the base
 * network engine. When the reply is good, it copies nickname, unionid and avatar URL into the
 * CurrentSession singleton and marks the session as a wx login. The caller's callback receives the
 * result after that update.
 */
package com.ellerio.story72h.engine.wx.impl;

import android.content.Context;

import com.ellerio.story72h.bean.wx.WxUserInfoBean;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.netbase.impl.BaseNetReqEngineImpl;
import com.ellerio.story72h.engine.wx.WxUserInfoEngine;
import com.ellerio.story72h.util.ApiUrls;

/**
 * Request wx userinfo.
 */
public class WxUserInfoEngineImpl
        extends BaseNetReqEngineImpl<WxUserInfoBean>
        implements WxUserInfoEngine
{
    public WxUserInfoEngineImpl(Context context)
    {
        super(context);
    }

    /**
     * Both openid and access_token go into the URL before the request is queued. The method
     * returns the handler produced by request().
     */
    @Override
    public EngineHandler requestUserInfo(String openid, String access_token, final ResultCallback<WxUserInfoBean> callback)
    {
        final String url = ApiUrls.buildUserInfoUrl(openid, access_token);

        return request(new Params() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public String getBody() {
                return null;
            }

            @Override
            public ResultCallback<WxUserInfoBean> getCallback() {
                return new ResultCallback<WxUserInfoBean>() {
                    @Override
                    public void onResult(ResultMsg resultMsg, WxUserInfoBean result) {
                        // Profile data is saved only for state 1 with errcode 0; every other reply
                        // leaves CurrentSession unchanged.
                        if (resultMsg.state == 1
                            && result.errcode == 0) {
                            saveUserInfo(result);
                        }
                        // This runs after saveUserInfo, so a listener that reads CurrentSession on
                        // success sees the new nickname and avatar.
                        callback.onResult(resultMsg, result);
                    }
                };
            }
        });
    }

    private void saveUserInfo(WxUserInfoBean userInfo)
    {
        CurrentSession session = CurrentSession.getInstance();

        // The wx-login flag is set only on this success path, together with the profile fields.
        session.setUseWxLogin(true);
        session.setUserName(userInfo.nickname);
        session.setWxUnionId(userInfo.unionid);
        session.setWxHeadImgUrl(userInfo.headimgurl);
    }

}
