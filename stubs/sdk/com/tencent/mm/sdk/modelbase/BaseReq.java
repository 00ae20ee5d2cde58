// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk, not served by any registry).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
