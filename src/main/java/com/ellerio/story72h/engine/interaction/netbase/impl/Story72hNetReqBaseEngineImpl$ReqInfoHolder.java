/*
 * Holds the mutable state of one logical request, shared by the engine, each response handler, the
 * cancel handle and the relogin callbacks. The same object travels through every retry, so its
 * counters and rewritten URLs carry across attempts.
 */
package com.ellerio.story72h.engine.interaction.netbase.impl;

import com.loopj.android.http.RequestHandle;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;

class Story72hNetReqBaseEngineImpl$ReqInfoHolder<T extends BaseRespBean> {
    public BaseEngine.ResultCallback<T> callback;
    public Class<T> respClass;
    public boolean domainHasTry; // 是否已经使用过域名;
    public byte[] body;
    public String baseUrl;
    public long requestId;
    public String requestUuid;
    /**
     * Starts at 5. It is decremented by both the response handler and ReloginCallback, and once it
     * reaches 0 no further relogin is tried.
     */
    public int reloginTryCount;
    public String method;
    public RequestHandle requestHandle;
    public long startTime;
    public String url;

    Story72hNetReqBaseEngineImpl$ReqInfoHolder() {
        reloginTryCount = 5;
        domainHasTry = false;
    }

    @Override
    public String toString() {
        // An empty or null body shows as null. Bytes are decoded with the default charset, and the
        // callback and handle are left out.
        String reqBody = (this.body == null || this.body.length <= 0) ? null : new String(this.body);
        return "ReqInfoHolder{url='" + this.url + '\'' + ", method='" + this.method + '\'' + ", reqBody='" + reqBody + '\'' + ", reloginTryCount=" + this.reloginTryCount + ", domainHasTry=" + this.domainHasTry + '}';
    }
}
