// Stand-in for Tencent MTA's StatConfig (com.tencent.stat, not served by any registry): the members the app calls.
// No statistics service on this device: the settings are taken and nothing is sent.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    public static void setAppKey(Context context, String appKey) {
    }

    public static void setInstallChannel(String channel) {
    }

    public static void setDebugEnable(boolean debug) {
    }
}
