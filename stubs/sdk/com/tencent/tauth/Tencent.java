// Stand-in for the QQ SDK's Tencent (com.tencent.tauth, not served by any registry): the members the app calls.
// There is no QQ app on this device, so a share is not sent anywhere.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }
}
