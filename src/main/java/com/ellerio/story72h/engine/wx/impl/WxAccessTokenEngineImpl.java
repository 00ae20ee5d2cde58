/*
 * Exchanges an authorization code for a wx access token with a GET request through the base
 * network engine. On success it stores the token data in the WxSession singleton, then passes the
 * result to the caller's callback. requestAccessToken builds the URL from the code and wraps it in
 * a Params object. That object's callback runs the optional save first and then forwards.
 */
package com.ellerio.story72h.engine.wx.impl;

import android.content.Context;

import com.ellerio.story72h.bean.wx.WxAccessTokenBean;
import com.ellerio.story72h.session.WxSession;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.netbase.impl.BaseNetReqEngineImpl;
import com.ellerio.story72h.engine.wx.WxAccessTokenEngine;
import com.ellerio.story72h.util.ApiUrls;

/**
 * Request wx access_token.
 */
public class WxAccessTokenEngineImpl
        extends BaseNetReqEngineImpl<WxAccessTokenBean>
        implements WxAccessTokenEngine
{
    public WxAccessTokenEngineImpl(Context context)
    {
        super(context);
    }

    /**
     * A null callback is rejected with IllegalArgumentException before any request is built, so
     * the wrapped callback below can call it without a check. The return value is whatever handler
     * request() gives back.
     */
    @Override
    public EngineHandler requestAccessToken(String code, final ResultCallback<WxAccessTokenBean> callback)
    {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null.");
        }

        final String url = ApiUrls.buildAccessTokenUrl(code);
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
            public ResultCallback<WxAccessTokenBean> getCallback() {
                return new ResultCallback<WxAccessTokenBean>() {
                    @Override
                    public void onResult(ResultMsg resultMsg, WxAccessTokenBean result) {
                        // The token is saved only when the base engine reports state 1 and the
                        // server's errcode is 0; any other outcome leaves WxSession as it was.
                        if (resultMsg.state == 1
                            && result.errcode == 0) {
                            saveToken(result);
                        }

                        // This runs after saveToken, so a caller that reads WxSession on a
                        // successful result already sees the new token.
                        callback.onResult(resultMsg, result);
                    }
                };
            }
        });
    }

    private void saveToken(WxAccessTokenBean resp)
    {
        // The last-auth time is recorded separately from the token timestamp below, and the two
        // currentTimeMillis reads may differ slightly.
        WxSession.getInstance().setLastTime4Auth(System.currentTimeMillis());

        long time = System.currentTimeMillis();
        // expires_in is given in seconds and stored as milliseconds, so 7200 becomes 7200000. The
        // long literal keeps the product in long arithmetic.
        WxSession.getInstance().updateAccessToken(time, resp.expires_in * 1000L);
        WxSession.getInstance().setAccessToken(resp.access_token);
        WxSession.getInstance().setRefreshToken(resp.refresh_token);
        WxSession.getInstance().setOpenid(resp.openid);
    }

}
