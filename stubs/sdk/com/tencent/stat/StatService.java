// Stand-in for Tencent MTA's StatService (com.tencent.stat, not served by any registry): the members the app calls.
// No statistics service on this device: page views, events and error reports go nowhere.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
