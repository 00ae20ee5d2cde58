/*
 * Base for network engines that send a GET or POST through the shared default async HTTP client
 * and turn the reply into a Gson bean of the subclass's type argument. A subclass builds a Params
 * with URL, body, method and callback and passes it to request. request calls onStart, fires the
 * call with a User-Agent header, and returns an EngineHandler that cancels it. On success the
 * response handler logs the body and hands it to parseResponse, which sets ResultMsg state 1 or 0
 * and calls onResult once. Network failures call onResult directly with a null bean.
 */
package com.ellerio.story72h.engine.netbase.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.ellerio.story72h.bean.base.BaseBean;
import com.ellerio.story72h.util.DeviceInfo;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.netbase.BaseNetReqEngine;
import com.ellerio.story72h.engine.util.HttpClientUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

/**
 * 网络请求基本引擎的实现。
 * 负责向服务器请求，并将结果通过callback进行回调。
 *
 */
public abstract class BaseNetReqEngineImpl<RESP extends BaseBean> extends BaseEngineImpl implements BaseNetReqEngine<RESP> {
    static final String LOG_TAG = BaseNetReqEngineImpl.class.getSimpleName();

    private AsyncHttpClient httpClient;
    private Class<RESP> respType;

    public BaseNetReqEngineImpl(Context context) {
        super(context);
        this.httpClient = HttpClientUtils.getDefaultClient();

        // The bean type comes from the direct generic superclass, so a class declared as extends
        // BaseNetReqEngineImpl<FooBean> parses into FooBean; a class whose superclass is not
        // parameterized fails this cast in the constructor.
        Type superType = getClass().getGenericSuperclass();
        this.respType = (Class) ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    /**
     * 基本的网络请求。
     *
     * @return 引擎请求的handle，可进行取消侦听网络返回。
     */
    protected EngineHandler request(final Params params) {
        final ResultCallback<RESP> callback = params.getCallback();
        // onStart fires synchronously on the caller's thread, before the request is even built.
        callback.onStart();

        // The entity stays null when the body is empty or encoding fails (the exception is only
        // printed), and a POST then goes out with no body.
        StringEntity requestEntity = null;
        try
        {
            // body不为空的话，则添加body内容到request中。
            String body = params.getBody();
            if (!TextUtils.isEmpty(body)) {
                requestEntity = new StringEntity(body, "UTF-8");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        final RequestHandle handle;
        // The method is compared case-insensitively; anything other than GET, including null, is
        // sent as a POST, and GET ignores the body.
        if ("GET".equalsIgnoreCase(params.getMethod())) {
            handle = httpClient.get(context, params.getUrl(), buildHeaders(), null, new AsyncHttpResponseHandlerImpl(params));
        }
        else {
            // POST bodies are always labelled application/json.
            handle = httpClient.post(context, params.getUrl(), buildHeaders(), requestEntity, "application/json", new AsyncHttpResponseHandlerImpl(params));
        }

        return new EngineHandler() {
            @Override
            public void cancel() {
                // Cancelling twice or after completion is a no-op, and any exception from
                // cancel(true), which may interrupt an in-flight request, is swallowed.
                if (null != handle) {
                    if (!handle.isCancelled()) {
                        try {
                            handle.cancel(true);
                        }
                        catch (Exception e) {
                        }
                    }
                }
            }
        };
    }

    /**
     * 重写默认的AsyncHttpResponseHandler.
     */
    private class AsyncHttpResponseHandlerImpl extends AsyncHttpResponseHandler {
        private Params params;

        public AsyncHttpResponseHandlerImpl(Params params) {
            this.params = params;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            ResultMsg msg = new ResultMsg();
            msg.netStateCode = statusCode;

            // The bytes are decoded with the platform default charset.
            String result = new String(responseBody);

            // 转换成Bean并回调结果
            LogUtils.logInfo(LOG_TAG, withTag("URL: " + params.getUrl() + "; Result: " + result));
            parseResponse(msg, result, params.getCallback());
        }

        @Override
        public void onProgress(int bytesWritten, int totalSize) {

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            ResultMsg msg = new ResultMsg();
            // State 0 with the HTTP status, and a null bean, tells the callback the request itself
            // failed rather than the parse.
            msg.state = 0;
            msg.netStateCode = statusCode;
            msg.logMsg = "Request net failed; NetStateCode:" + msg.netStateCode + "; E:" + error + "; E.MSG:" + error.getMessage();

            LogUtils.logError(LOG_TAG, withTag("URL: " + params.getUrl() + "StateCode: " + msg.netStateCode));

            params.getCallback().onResult(msg, null);
        }
    }

    /**
     * A fresh array is built per request; it repeats the User-Agent the client already carries
     * from HttpClientUtils.createClient.
     */
    private Header[] buildHeaders() {
        return new Header[] {
            new BasicHeader("User-Agent", DeviceInfo.userAgent)
        };
    }

    /**
     * Being an inner class, each Params is tied to an engine instance; subclasses override
     * getMethod to return GET when needed.
     */
    public abstract class Params {

        protected Params() {
        }

        /**
         * @return 请求的方式，默认为POST。
         */
        public String getMethod() {
            return "POST";
        }

        public abstract String getUrl();
        public abstract String getBody();
        public abstract ResultCallback getCallback();
    }

    /**
     * A Gson parse exception sets state 0, keeps the raw JSON in logMsg and passes a null bean;
     * either way the callback is called exactly once.
     */
    private void parseResponse(ResultMsg msg, String respJson, ResultCallback<RESP> callback) {
        RESP respObject = null;
        try {
            respObject = new Gson().fromJson(respJson, respType);
            msg.state = 1;
            msg.logMsg = "Request net success.";
        }
        catch (Exception e) {
            e.printStackTrace();
            msg.state = 0;
            msg.logMsg = "Request net failed; E:" + e + "; MSG: " + e.getMessage() + "; Result:" + respJson;
        }

        callback.onResult(msg, respObject);
    }
}
