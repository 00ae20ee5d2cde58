// Stand-in for XG push's XGBasicPushNotificationBuilder (com.tencent.android.tpush, not served by any registry).
package com.tencent.android.tpush;

public class XGBasicPushNotificationBuilder extends XGPushNotificationBuilder {
}
