// Stand-in for XG push's XGPushManager (com.tencent.android.tpush, not served by any registry): the members the
// app calls. There is no XG push service on this device, so (un)registering fails and is reported as such.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
    static final String UNAVAILABLE = "XG push service is not available";

    private static XGPushNotificationBuilder defaultBuilder;

    public static XGPushNotificationBuilder getDefaultNotificationBuilder(Context context) {
        return defaultBuilder;
    }

    public static void setDefaultNotificationBuilder(Context context, XGPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        callback.onFail(null, -1, UNAVAILABLE);
    }

    public static void registerPush(Context context, String account) {
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        callback.onFail(null, -1, UNAVAILABLE);
    }

    public static void unregisterPush(Context context) {
    }
}
