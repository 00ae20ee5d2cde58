/*
 * Runs WeChat login through the SDK's IWXAPI. authorize and requestUserInfo register the callback
 * with WXEntryActivity.authPrepare under a fresh transaction id, then send a SendAuth request, so
 * their results do not come back from these methods. refreshToken first tests the stored session
 * by requesting user info. On error code 42001 it falls back to refreshToken2, and on other
 * failures it falls back to a full authorize. WxSession supplies the access token, openid and
 * refresh token, and the injected engines make those requests.
 */
package com.ellerio.story72h.engine.impl;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ellerio.story72h.bean.wx.WxAccessTokenBean;
import com.ellerio.story72h.bean.wx.WxUserInfoBean;
import com.ellerio.story72h.session.WxSession;
import com.ellerio.story72h.engine.WxAuthEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.wx.WxAccessTokenEngine;
import com.ellerio.story72h.engine.wx.WxRefreshTokenEngine;
import com.ellerio.story72h.engine.wx.WxUserInfoEngine;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.wxapi.AuthRequestType;
import com.ellerio.story72h.wxapi.WXEntryActivity;

import java.util.UUID;

public class WxAuthEngineImpl extends BaseEngineImpl implements WxAuthEngine {

    /**
     * Created once in the constructor; it is used both to check for the installed app and to send
     * each auth request.
     */
    private IWXAPI wxApi;
    /**
     * These injected fields are never assigned in this class, yet refreshToken and refreshToken2
     * dereference them, so they must be set before either method runs.
     */
    @EngineInject(WxAccessTokenEngine.class)
    private WxAccessTokenEngine accessTokenEngine;
    @EngineInject(WxUserInfoEngine.class)
    private WxUserInfoEngine userInfoEngine;
    @EngineInject(WxRefreshTokenEngine.class)
    private WxRefreshTokenEngine refreshTokenEngine;

    public WxAuthEngineImpl(Context context) {
        super(context);
        wxApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
    }

    @Override
    public boolean isAvailable() {
        // Reports only whether the app is installed; authorize does not check this itself.
        return wxApi.isWXAppInstalled();
    }

    //微信登陆
    @Override
    public EngineHandler authorize(final BaseEngine.ResultCallback<WxAccessTokenBean> callback) {

        // A null callback is rejected up front because it is passed on to
        // WXEntryActivity.authPrepare.
        if (callback == null) {
            throw new IllegalArgumentException("ResultCallback is null.");
        }

        if (!callback.isCancelled()) {
            callback.onStart();
            callback.cancel();
        }

        //生成transaction
        String transaction = "auth_" + UUID.randomUUID().toString().replaceAll("-", "");

        //准备WXEntryActivity
        WXEntryActivity.authPrepare(callback, AuthRequestType.getAccessToken, transaction);

        //发送微信授权请求
        sendAuthRequest(transaction);

        //返回引擎句柄
        return new EngineHandler();
    }

    /**
     * Follows the same steps as authorize but registers AuthRequestType.getAccessTokenAndUserInfo.
     * Its transaction keeps the UUID's hyphens ("auth_" plus 36 characters), while authorize
     * strips them to 32 hex digits.
     */
    @Override
    public EngineHandler requestUserInfo(final BaseEngine.ResultCallback<WxUserInfoBean> callback) {

        if (callback == null) {
            throw new IllegalArgumentException("ResultCallback is null.");
        }

        if (!callback.isCancelled()) {
            callback.onStart();
            callback.cancel();
        }

        //生成transaction
        String transaction = "auth_" + UUID.randomUUID();

        //准备WXEntryActivity
        WXEntryActivity.authPrepare(callback, AuthRequestType.getAccessTokenAndUserInfo, transaction);

        //发送微信授权请求
        sendAuthRequest(transaction);

        //返回引擎句柄
        return new EngineHandler();
    }

    /**
     * Returns null rather than an EngineHandler. Because the callback is a raw type, it may
     * receive a WxUserInfoBean or a WxAccessTokenBean, or the result of a fallback authorize,
     * depending on the path taken.
     */
    @Override
    public EngineHandler refreshToken(final BaseEngine.ResultCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("ResultCallback is null.");
        }

        if (!callback.isCancelled()) {
            callback.onStart();
            callback.cancel();
        }

        //刷新token逻辑
        userInfoEngine.requestUserInfo(WxSession.getInstance().getAccessToken(),
                WxSession.getInstance().getOpenid(),
                new BaseEngine.ResultCallback<WxUserInfoBean>() {
                    // State 1 with errcode 0 passes the user info through, and state 1 with
                    // errcode 42001 tries the refresh token. Any other errcode, or any state other
                    // than 1, starts a new authorize with the same callback.
                    @Override
                    public void onResult(ResultMsg msg, WxUserInfoBean reqData) {
                        //判定网络请求有效性
                        if (msg.state == 1) {
                            //请求成功
                            if (reqData.errcode == 0) {
                                callback.onResult(msg, reqData);
                            }
                            //access token超时，无刷新令牌超时
                            else if (reqData.errcode == 42001) {
                                //尝试访问刷新令牌接口
                                refreshToken2(callback);
                            }
                            //其他错误码：重新授权
                            else {
                                authorize(callback);
                            }

                        } else {
                            //其他错误：重新授权
                            authorize(callback);
                        }
                    }
                });

        //返回空句柄
        return null;
    }

    /**
     * 刷新微信token
     */
    final void refreshToken2(final BaseEngine.ResultCallback callback) {
        // Uses the refresh token stored in WxSession. The callback gets the new WxAccessTokenBean
        // only when state is 1 and errcode is 0.
        refreshTokenEngine.requestRefreshToken(WxSession.getInstance().getRefreshToken(),
                new BaseEngine.ResultCallback<WxAccessTokenBean>() {
                    @Override
                    public void onResult(ResultMsg msg, WxAccessTokenBean reqData) {
                        // A request whose state is not 1 is reported to the caller unchanged. A
                        // completed request with a nonzero errcode falls back to authorize
                        // instead.
                        if (msg.state == 1) {
                            //刷新token成功
                            if (reqData.errcode == 0) {
                                callback.onResult(msg, reqData);
                            } else {
                                //刷新失败：请求微信授权
                                authorize(callback);
                            }
                        } else {
                            callback.onResult(msg, reqData);
                        }
                    }
                });
    }

    /**
     * 发送一个微信授权请求
     */
    private void sendAuthRequest(String transaction) {
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        // All three scopes travel in one comma-separated string, and state is the fixed text none.
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message";
        req.state = "none";
        // This matches the transaction given to WXEntryActivity.authPrepare just before this call.
        req.transaction = transaction;
        // A false result is only logged; the waiting callback is not told that the request was not
        // sent.
        if (wxApi.sendReq(req)) {
            LogUtils.logInfo(tag, "IWXAPI::sendReqSync(SendAuth.Req) success.");
        } else {
            LogUtils.logError(tag, "IWXAPI::sendReqSync(SendAuth.Req) failed.");
        }
    }

}
