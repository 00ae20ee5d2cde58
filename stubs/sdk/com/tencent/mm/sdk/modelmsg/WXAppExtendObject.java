// Stand-in for the WeChat SDK's WXAppExtendObject (com.tencent.mm.sdk, not served by any registry).
package com.tencent.mm.sdk.modelmsg;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;

    @Override
    public int type() {
        return TYPE_APPDATA;
    }
}
