/*
 * Sends JSON requests and turns their responses into beans. request serializes a bean, and
 * requestRaw builds a holder, calls onStart and starts doRequest. doRequest adds the session id,
 * encrypts the body (RSA for prelogin, AES with the session key otherwise) and sends a GET or a
 * POST. The response handler decrypts the body and calls parseResponse. Relogin is coordinated
 * through the static ReloginController flag: one login runs at a time, and requests that need it
 * meanwhile are queued as ResendTask and resent when the login finishes.
 */
package com.ellerio.story72h.engine.interaction.netbase.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;
import com.ellerio.story72h.crypto.AesCipher;
import com.ellerio.story72h.crypto.RsaCipher;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.CrashReporter;
import com.ellerio.story72h.util.DeviceInfo;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.netbase.Story72hNetReqBaseEngine;
import com.ellerio.story72h.engine.interaction.netbase.util.ReloginController;
import com.ellerio.story72h.engine.util.HttpClientUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;

public class Story72hNetReqBaseEngineImpl extends BaseEngineImpl implements Story72hNetReqBaseEngine {
    private static final boolean verbose = false;

    /**
     * 最大重新登陆次数;
     */
    private static final int maxReloginCount = 5;
    private static final int httpBadRequest = 400;
    /**
     * Static, so it is shared by every engine instance. It gives each holder an increasing id that
     * appears in log lines.
     */
    private static long requestCounter = 0L;

    private Gson gson;
    private AsyncHttpClient httpClient;

    public Story72hNetReqBaseEngineImpl(Context context) {
        super(context);

        gson = new Gson();
        httpClient = HttpClientUtils.getDefaultClient();
    }

    @Override
    public <T extends BaseRespBean> BaseEngine.EngineHandler request(String baseUrl, String method, BaseReqBean<?> reqBean,
                                                                    Class<T> respClass, BaseEngine.ResultCallback<T> callback) {
        // A null request bean gives a null body, and doRequest then sends no entity.
        byte[] body = reqBean != null ? toJsonBytes(reqBean) : null;
        return requestRaw(baseUrl, method, body, respClass, callback);
    }

    @Override
    public <T extends BaseRespBean> BaseEngine.EngineHandler requestRaw(String baseUrl, String method, byte[] body,
                                                                       Class<T> respClass, BaseEngine.ResultCallback<T> callback) {
        // Every outcome, including failures and relogin results, is delivered through the
        // callback, so it is required.
        if (callback == null) {
            throw new IllegalArgumentException("ResultCallback<" + respClass.getSimpleName() + "> is null.");
        }

        final Story72hNetReqBaseEngineImpl$ReqInfoHolder<T> holder = createHolder(baseUrl, method, body, respClass, callback);
        // onStart runs on the caller's thread before the request is sent.
        holder.callback.onStart();
        doRequest(holder);

        // The handle wraps the same holder, so cancel reaches handles that later retries assign.
        return new Story72hNetReqBaseEngineImpl$EngineHandlerImpl(this, holder);
    }

    <T extends BaseRespBean> void doRequest(final Story72hNetReqBaseEngineImpl$ReqInfoHolder<T> holder) {
        // The URL is rebuilt from baseUrl on each attempt, so a resend after relogin carries the
        // current session id. Prelogin URLs get no session id.
        String url = holder.baseUrl;
        if (!url.contains("story_72h_prelogin")) {
            url = ApiUrls.appendSessionId(holder.baseUrl, CurrentSession.getInstance().getClientSessionId());
        }
        holder.url = url;

        logRequest(holder.requestId, url, holder.body, holder.requestUuid);

        ByteArrayEntity httpEntity = null;
        // A null or empty body leaves httpEntity null. For GET the entity is never passed to the
        // client.
        if (holder.body != null && holder.body.length > 0) {
            byte[] bodyBytes = encryptBody(url, holder.body);
            httpEntity = new ByteArrayEntity(bodyBytes);
        }

        holder.startTime = System.currentTimeMillis();
        // The comparison ignores case, and any other method, including null, is sent as POST.
        if ("GET".equalsIgnoreCase(holder.method)) {
            holder.requestHandle = httpClient.get(context, holder.url,
                    new Header[]{new BasicHeader("x-request-id", holder.requestUuid)}, null,
                    new Story72hNetReqBaseEngineImpl$AsyncHttpResponseHandlerImpl<>(this, holder));
        } else {
            holder.requestHandle = httpClient.post(context, holder.url,
                    new Header[]{new BasicHeader("x-request-id", holder.requestUuid)}, httpEntity, null,
                    new Story72hNetReqBaseEngineImpl$AsyncHttpResponseHandlerImpl<>(this, holder));
        }
    }

    /**
     * 解析返回数据;
     *
     * @param requestId    请求id;
     * @param responseData 返回数据;
     * @param resultMsg    描述返回结果对象;
     * @param clazz        返回业务的bean模型;
     * @param url          请求地址;
     * @param requestUuid  请求uuid;
     */
    final void parseResponse(long requestId, byte[] responseData, BaseEngine.ResultMsg resultMsg,
                             Class<? extends BaseRespBean> clazz, String url, String requestUuid) {
        String json = null;
        BaseRespBean bean;
        try {
            // Any exception from decoding or from Gson leaves state 2 and errCode N902, and obj is
            // not set.
            json = new String(responseData, "UTF-8");
            logResponse(requestId, url, json, resultMsg.netStateCode, requestUuid);

            long st = System.currentTimeMillis();
            bean = gson.fromJson(json, clazz);
            LogUtils.logInfo(tag, "Parse JSON use time(" + requestId + "): " + (System.currentTimeMillis() - st) + " ms");
        } catch (Exception e) {
            e.printStackTrace();
            String logMsg = "Parse JSON failed; JSON:" + json + "; BeanClass:" + clazz.getName();
            LogUtils.logError(tag, logMsg);
            resultMsg.state = 2;
            resultMsg.logMsg = withTag("Parser JSON error, may be sessionId or sessionKey invalid; E:"
                    + e + "; MSG: " + e.getMessage() + "; RetJSON:" + json + "; URL:" + url);
            resultMsg.errCode = "N902";
            return;
        }

        // Gson returns null for empty input text, which takes this branch (errCode N903) rather
        // than the exception branch.
        if (bean == null) {
            resultMsg.state = 2;
            resultMsg.logMsg = withTag("Parser JSON error; RetJSON:" + json + "; URL:" + url);
            resultMsg.errCode = "N903";
            String logMsg = "A illogical error occurred: " + resultMsg;
            LogUtils.logError(tag, logMsg);
            CrashReporter.reportError(new Exception(), tag, logMsg);
            return;
        }

        resultMsg.obj = bean;
        // A result of 1 gives state 1, and any other value gives state 0. errCode holds bean.code
        // as text in both cases, for example code 2 gives "2".
        if (bean.result != 1) {
            resultMsg.state = 0;
            resultMsg.logMsg = withTag("Request Failed; RetJSON:" + json + "; URL:" + url);
            resultMsg.errCode = bean.code + "";
        } else {
            resultMsg.state = 1;
            resultMsg.logMsg = withTag("Request Success; RetJSON:" + json + "; URL:" + url);
            resultMsg.errCode = bean.code + "";
        }
    }

    private <T extends BaseRespBean> Story72hNetReqBaseEngineImpl$ReqInfoHolder<T> createHolder(String baseUrl, String method,
                                                                   byte[] body, Class<T> respClass, BaseEngine.ResultCallback<T> callback) {
        Story72hNetReqBaseEngineImpl$ReqInfoHolder<T> holder = new Story72hNetReqBaseEngineImpl$ReqInfoHolder<>();
        // Post-increment, so the first holder gets id 0.
        holder.requestId = requestCounter++;
        holder.requestUuid = UUID.randomUUID().toString();
        // doRequest overwrites url before anything is sent.
        holder.url = "http://null";
        holder.baseUrl = baseUrl;
        holder.method = method;
        holder.body = body;
        holder.respClass = respClass;
        holder.callback = callback;

        return holder;
    }

    /**
     * 转换请求对象为json字节数组;
     */
    private byte[] toJsonBytes(BaseReqBean<?> reqBean) {
        byte[] bodyBytes;
        try {
            // UTF-8 is always available on Java, so the fallback to the default charset does not
            // run in practice.
            bodyBytes = gson.toJson(reqBean).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            bodyBytes = gson.toJson(reqBean).getBytes();
        }
        return bodyBytes;
    }

    private byte[] encryptBody(String url, byte[] bodyBytes) {
        // The choice is keyed on the final URL. A null cipher result becomes an empty array, so an
        // entity of length zero is still built.
        if (url.contains("story_72h_prelogin")) {
            // 使用RSA加密;
            byte[] newBody = RsaCipher.encrypt(bodyBytes);
            bodyBytes = newBody != null ? newBody : new byte[0];
        } else {
            // 使用AES加密;
            byte[] sessionKey = CurrentSession.getInstance().getSessionKey();
            byte[] newBody = AesCipher.encrypt(sessionKey, bodyBytes);
            bodyBytes = newBody != null ? newBody : new byte[0];
        }

        return bodyBytes;
    }

    @SuppressWarnings("unused")
    private Header[] defaultHeaders() {
        Header[] headers = new Header[]{
                new BasicHeader("User-Agent", DeviceInfo.userAgent),
        };

        return headers;
    }

    private void logRequest(long requestId, String url, byte[] body, String requestUuid) {
        // 请求日志已关闭;
    }

    private void logResponse(long requestId, String url, String json, int status, String requestUuid) {
        // 返回日志已关闭;
    }

    /**
     * 根据需要重新登陆;
     */
    final void reloginIfNeeded(final Story72hNetReqBaseEngineImpl$ReqInfoHolder holder) {
        // If no login is running, start one. Otherwise queue a resend that runs when the current
        // login ends, without using another try.
        if (!ReloginController.reloginInProgress) { // try do relogin;
            doRelogin(holder);
        } else { // wait;
            ReloginController.addCallback(new ResendTask(this, holder));
        }
    }


    /**
     * 执行登陆操作;
     */
    final void doRelogin(final Story72hNetReqBaseEngineImpl$ReqInfoHolder holder) {
        LoginEngine engine = EngineFactory.getInstance().createEngine(context, LoginEngine.class);
        // The flag is set before login starts, so requests that fail in the meantime are queued
        // instead of starting a second login.
        ReloginController.reloginInProgress = true;
        engine.login(new ReloginCallback(this, holder));
    }

    /**
    * 已经有登陆任务, 添加回调执行队列;
    */
    static class ResendTask implements Runnable {
        final Story72hNetReqBaseEngineImpl engine;
        final Story72hNetReqBaseEngineImpl$ReqInfoHolder holder;

        ResendTask(Story72hNetReqBaseEngineImpl engine, Story72hNetReqBaseEngineImpl$ReqInfoHolder reqInfoHolder) {
            this.engine = engine;
            this.holder = reqInfoHolder;
        }

        @Override
        public void run() {
            this.engine.doRequest(this.holder);
        }
    }

    /**
    * 重新登陆结果回调;
    */
    static class ReloginCallback extends BaseEngine.ResultCallback {
        final Story72hNetReqBaseEngineImpl engine;
        final Story72hNetReqBaseEngineImpl$ReqInfoHolder holder;

        ReloginCallback(Story72hNetReqBaseEngineImpl engine, Story72hNetReqBaseEngineImpl$ReqInfoHolder reqInfoHolder) {
            super();
            this.engine = engine;
            this.holder = reqInfoHolder;
        }

        @Override
        public void onResult(BaseEngine.ResultMsg resultMsg, Object obj) {
            if (resultMsg.state == 1) {
                LogUtils.logInfo(this.engine.tag, "Relogin success: " + resultMsg);
                this.engine.doRequest(this.holder);
            } else {
                if (this.holder.reloginTryCount > 0) {
                    this.holder.reloginTryCount--;
                    LogUtils.logWarn(this.engine.tag, "Do relogin, count: " + (5 - this.holder.reloginTryCount));
                    this.engine.doRelogin(this.holder);
                    return;
                }
                this.holder.callback.onResult(resultMsg, null);
            }
            // The flag is cleared and queued resends run only after a success or after tries are
            // used up. Queued requests are resent in both cases.
            ReloginController.reloginInProgress = false;
            ReloginController.runCallbacks();
        }
    }
}
