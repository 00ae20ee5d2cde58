// Stand-in for XG push's XGPushConfig (com.tencent.android.tpush, not served by any registry).
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }
}
