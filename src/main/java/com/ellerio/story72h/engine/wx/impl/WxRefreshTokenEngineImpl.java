/*
 * Renews a wx access token from a refresh token with a GET request through the base network
 * engine. Before passing the result on, it writes the returned access token, refresh token, openid
 * and expiry into the WxSession singleton. The flow mirrors the code-exchange engine with two
 * differences. The save condition looks for a non-empty access_token instead of errcode, and
 * saving leaves the last-auth time untouched.
 */
package com.ellerio.story72h.engine.wx.impl;

import android.content.Context;
import android.text.TextUtils;

import com.ellerio.story72h.bean.wx.WxAccessTokenBean;
import com.ellerio.story72h.session.WxSession;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.netbase.impl.BaseNetReqEngineImpl;
import com.ellerio.story72h.engine.wx.WxRefreshTokenEngine;
import com.ellerio.story72h.util.ApiUrls;

/**
 * Request wx access_token by refresh_token.
 */
public class WxRefreshTokenEngineImpl
        extends BaseNetReqEngineImpl<WxAccessTokenBean>
        implements WxRefreshTokenEngine
{
    public WxRefreshTokenEngineImpl(Context context)
    {
        super(context);
    }

    /**
     * A null callback is rejected up front with IllegalArgumentException, so no request is sent
     * and the wrapped callback never needs a null check.
     */
    @Override
    public EngineHandler requestRefreshToken(String refreshToken, final ResultCallback<WxAccessTokenBean> callback)
    {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null.");
        }

        // The URL is built once here and captured by the anonymous Params. refreshToken is passed
        // to the URL builder exactly as given.
        final String url = ApiUrls.buildRefreshTokenUrl(refreshToken);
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
                        // The session is written whenever state is 1 and a result with an access
                        // token exists. errcode plays no part on this path.
                        if (resultMsg.state == 1
                                && result != null
                                && !TextUtils.isEmpty(result.access_token)) {
                            saveToken(result);
                        }
                        // The caller is notified in every case that reaches this point: after a
                        // session write, and also for other states or results without a token,
                        // where nothing was saved.
                        callback.onResult(resultMsg, result);
                    }
                };
            }
        });
    }

    /**
     * Stores the response fields as they arrive. Unlike the code-exchange path, this does not
     * write the last-auth time.
     */
    private void saveToken(WxAccessTokenBean resp) {
        long time = System.currentTimeMillis();
        // Expiry is kept as a start time plus a duration in milliseconds; an expires_in of 7200
        // seconds is stored as 7200000.
        WxSession.getInstance().updateAccessToken(time, resp.expires_in * 1000L);
        WxSession.getInstance().setAccessToken(resp.access_token);
        WxSession.getInstance().setRefreshToken(resp.refresh_token);
        WxSession.getInstance().setOpenid(resp.openid);
    }

}
