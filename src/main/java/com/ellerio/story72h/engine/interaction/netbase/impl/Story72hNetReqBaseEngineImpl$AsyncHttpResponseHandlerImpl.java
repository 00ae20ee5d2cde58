/*
 * Takes the HTTP outcome of one request attempt, described by a shared holder, and either reports
 * a result to the holder's callback or hands the holder back to the engine for another attempt. On
 * success the body is decrypted and parsed through the engine, which fills this handler's result
 * object. A "not logged in" code or a 400 status starts relogin, and a status of 0 switches the
 * host from IP to domain name once. Those paths return without calling the callback, because the
 * resend reports later.
 */
package com.ellerio.story72h.engine.interaction.netbase.impl;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;
import com.ellerio.story72h.crypto.ResponseDecryptor;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.CrashReporter;
import com.ellerio.story72h.util.LogUtils;

import org.apache.http.Header;

class Story72hNetReqBaseEngineImpl$AsyncHttpResponseHandlerImpl<T extends BaseRespBean> extends AsyncHttpResponseHandler {
    private Story72hNetReqBaseEngineImpl$ReqInfoHolder<T> holder;
    /**
     * Filled step by step: the status code here, then state, logMsg, errCode and obj in
     * parseResponse. doRequest builds a new handler for each attempt, so each attempt gets its own
     * result object.
     */
    private BaseEngine.ResultMsg resultMsg = new BaseEngine.ResultMsg();

    final Story72hNetReqBaseEngineImpl engine;

    Story72hNetReqBaseEngineImpl$AsyncHttpResponseHandlerImpl(Story72hNetReqBaseEngineImpl engine, Story72hNetReqBaseEngineImpl$ReqInfoHolder<T> reqInfoHolder) {
        super();
        this.engine = engine;
        this.holder = reqInfoHolder;
    }

    @Override
    public void onProgress(int writeBytes, int totalBytes) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        // startTime is reset by doRequest on every attempt, so after a retry this measures only
        // the latest attempt.
        LogUtils.logInfo(this.engine.tag, "Net request use time(" + this.holder.requestId + "): " + (System.currentTimeMillis() - this.holder.startTime) + " ms");
        this.resultMsg.netStateCode = statusCode;
        // An empty body is never parsed. It becomes state 3 with errCode N901, is reported to the
        // crash reporter, and the callback gets a null object.
        if (responseBytes == null || responseBytes.length == 0) {
            this.resultMsg.state = 3;
            this.resultMsg.logMsg = this.engine.withTag("NET request error; Return ResultBytes is empty; URL:" + this.holder.url + "; NetStateCode:" + statusCode);
            this.resultMsg.errCode = "N901";
            CrashReporter.reportError(new Exception(), this.engine.tag, this.resultMsg.logMsg);
            this.holder.callback.onResult(this.resultMsg, null);
            return;
        }
        long st = System.currentTimeMillis();
        // The body arrives encrypted, and parseResponse reads the decrypted bytes as UTF-8 JSON.
        byte[] decryptedBytes = ResponseDecryptor.decrypt(responseBytes);
        LogUtils.logInfo(this.engine.tag, "Decrypt use time(" + this.holder.requestId + "): " + (System.currentTimeMillis() - st) + " ms");
        this.engine.parseResponse(this.holder.requestId, decryptedBytes, this.resultMsg, this.holder.respClass, this.holder.url, this.holder.requestUuid);
        // parseResponse sets obj only when Gson yields a bean, so after a parse failure this stays
        // at whatever the new result object held.
        BaseRespBean respBean = (BaseRespBean) this.resultMsg.obj;
        // Code 2 on any URL except the three login URLs consumes one relogin try while tries
        // remain. For example, with the starting count of 5, the first relogin leaves 4 and logs
        // count 1.
        if (respBean != null && respBean.code == 2 && !this.holder.baseUrl.contains("story_72h_prelogin") && !this.holder.baseUrl.contains("story_72h_login") && !this.holder.baseUrl.contains("story_72h_registered_user_login") && this.holder.reloginTryCount > 0) {
            holder.reloginTryCount--;
            LogUtils.logWarn(this.engine.tag, "User not login, do relogin, count: " + (5 - this.holder.reloginTryCount));
            this.engine.reloginIfNeeded(this.holder);
            return;
        }
        // Reaching here with code 2 means tries are used up or the URL is a login URL. The
        // response is reported and still delivered to the callback.
        if (respBean != null && respBean.code == 2) {
            CrashReporter.reportError(new Exception(), this.engine.tag, "User not login:\n" + respBean + "\nmHolder:" + this.holder);
        }
        ((BaseEngine.ResultCallback) this.holder.callback).onResult(this.resultMsg, (Object) respBean);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
        // Status 0 means no HTTP response came back. baseUrl must be rewritten as well as url,
        // because doRequest rebuilds url from baseUrl on every attempt.
        if (statusCode == 0 && !this.holder.domainHasTry) {
            // maybe ip invalid;
            this.holder.domainHasTry = true;
            LogUtils.logWarn(this.engine.tag, "IP(" + ApiUrls.getHostIp() + ") invalid, use domain(api.service.example) do try.");
            this.holder.url = this.holder.url.replace(ApiUrls.getHostIp(), "api.service.example");
            this.holder.baseUrl = this.holder.baseUrl.replace(ApiUrls.getHostIp(), "api.service.example");
            this.engine.doRequest(this.holder);
        } else if (statusCode == 400 && !this.holder.baseUrl.contains("story_72h_prelogin") && !this.holder.baseUrl.contains("story_72h_login") && !this.holder.baseUrl.contains("story_72h_registered_user_login") && this.holder.reloginTryCount > 0) {
            holder.reloginTryCount--;
            LogUtils.logWarn(this.engine.tag, "Session id invalid, do relogin, count: " + (5 - this.holder.reloginTryCount));
            this.engine.reloginIfNeeded(this.holder);
        } else {
            if (responseBytes != null) {
                // The body is turned into text with the platform's default charset.
                LogUtils.logWarn(this.engine.tag, "Req failure(" + this.holder.requestId + "); statusCode:" + statusCode + "; E:" + error + "; RespBody:" + new String(responseBytes));
            } else {
                LogUtils.logWarn(this.engine.tag, "Req failure(" + this.holder.requestId + "); statusCode:" + statusCode + "; E:" + error + "; RespBody:null");
            }
            this.resultMsg.state = 3;
            // Status 0 is reported as -200. Any other status passes through unchanged, for example
            // 500 stays 500.
            this.resultMsg.netStateCode = statusCode == 0 ? -200 : statusCode;
            this.resultMsg.logMsg = this.engine.withTag("NET request error; E:" + error + "; URL:" + this.holder.url + "; NetStateCode:" + statusCode);
            this.holder.callback.onResult(this.resultMsg, null);
        }
    }
}
