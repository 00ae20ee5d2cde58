/*
 * Shares a web page to WeChat through the WeChat SDK, checks whether WeChat is installed, and
 * registers the app with it. Each method creates its own IWXAPI for the same app id, so no API
 * object is shared between calls. A share wraps the page URL in a media message with an optional
 * title, description and thumbnail, then sends it with a transaction string and a chat or timeline
 * scene.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxShareUtils {
    /**
     * The ignore prefix plus the current time in milliseconds forms the default transaction; this
     * class does not use the share prefix.
     */
    public static final String TRANSACTION_SHARE_PREFIX = "WxInteractiveUtils_tran_share_file_";
    public static final String TRANSACTION_IGNORE_PREFIX = "WxInteractiveUtils_tran_ignore_";

    /**
     * 检测是否安装了微信
     */
    public static boolean isWxInstalled(Context context) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        return wxApi.isWXAppInstalled();
    }

    /**
     * 为微信 API 注册当前程序
     */
    public static boolean registerWxApp(Context context) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        return wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 调起微信分享界面,分享对象为 String 格式的 url 地址
     */
    public static void shareWebpage(Context context, String title, String desc, byte[] thumbData,
                                    String url, boolean isPYQ, String transaction) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Description, title and thumbnail are set only when non-empty, so a missing value leaves
        // that message field at the SDK default.
        if (!TextUtils.isEmpty(desc)) {
            msg.description = desc;
        }

        if (!TextUtils.isEmpty(title)) {
            msg.title = title;
        }

        if (thumbData != null && thumbData.length > 0) {
            msg.thumbData = thumbData;
        }

        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;

        // 生成缺省 transaction
        if (req.transaction == null) {
            req.transaction = TRANSACTION_IGNORE_PREFIX + System.currentTimeMillis();
        }

        req.message = msg;
        // isPYQ true sends the page to the WeChat timeline; false sends it to a chat session.
        req.scene = isPYQ ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    public static void shareWebpageWithoutTransaction(Context context,
                                               String title, String desc,
                                               byte[] thumbData, String url, boolean isPYQ) {
        // Always passes a non-null transaction, so shareWebpage's default branch is skipped, but
        // the string has the same ignore-prefix form.
        shareWebpage(context, title, desc, thumbData,
                url, isPYQ, TRANSACTION_IGNORE_PREFIX + System.currentTimeMillis());
    }
}
