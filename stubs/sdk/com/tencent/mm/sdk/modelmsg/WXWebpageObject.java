// Stand-in for the WeChat SDK's WXWebpageObject (com.tencent.mm.sdk, not served by any registry).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    @Override
    public int type() {
        return TYPE_URL;
    }
}
