// Stand-in for XG push's XGPushNotificationBuilder (com.tencent.android.tpush, not served by any registry): there is
// no push service on this device to show notifications, so the icons are not used.
package com.tencent.android.tpush;

import android.graphics.Bitmap;

public abstract class XGPushNotificationBuilder {
    public void setIcon(Integer icon) {
    }

    public void setSmallIcon(Integer smallIcon) {
    }

    public void setLargeIcon(Bitmap largeIcon) {
    }
}
