/*
 * Registers this device for XG push notifications under an account built from the logged-in user's
 * id, and unregisters it. Registration runs only when the session is logged in with push enabled.
 * It first sets the notification icons, then registers with a callback that logs the outcome and
 * retries on failure. Unregistering runs whatever the session state, with its own retrying
 * callback.
 */
package com.ellerio.story72h.util;

import android.graphics.BitmapFactory;
import android.os.Build;

import com.tencent.android.tpush.XGBasicPushNotificationBuilder;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotificationBuilder;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.session.CurrentSession;

public class XgPushHelper {
    static final String TAG = XgPushHelper.class.getSimpleName();

    /**
     * 注册信鸽 push
     */
    public static void registerXgPush() {
        // When the session is not logged in or push is disabled, the method returns without
        // touching XG state.
        if (CurrentSession.getInstance().isLoggedIn() &&
                CurrentSession.getInstance().getUserSettings().isPushEnabled()) {
            // 关闭 debug 模式
            XGPushConfig.enableDebug(Story72hApp.getContext(), false);

            // 仅当用户登录后才配置通知并注册
            if (CurrentSession.getInstance().isLoggedIn()) {
                XGPushNotificationBuilder builder = XGPushManager.getDefaultNotificationBuilder(Story72hApp.getContext());
                // Falls back to a basic builder when the SDK returns no default builder.
                if (builder == null) {
                    builder = new XGBasicPushNotificationBuilder();
                }

                // Lollipop and later use the _l drawable for all three icons; earlier versions use
                // status_icon, with the _s variant for the small and large icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setIcon(R.drawable.status_icon_l);
                    builder.setSmallIcon(R.drawable.status_icon_l);
                    builder.setLargeIcon(BitmapFactory.decodeResource(Story72hApp.getContext().getResources(), R.drawable.status_icon_l));
                } else {
                    builder.setIcon(R.drawable.status_icon);
                    builder.setSmallIcon(R.drawable.status_icon_s);
                    builder.setLargeIcon(BitmapFactory.decodeResource(Story72hApp.getContext().getResources(), R.drawable.status_icon_s));
                }

                XGPushManager.setDefaultNotificationBuilder(Story72hApp.getContext(), builder);

                // Example: user id 42 gives account story-72h-user-42; the callback receives the
                // same string so it can retry with it.
                String account = "story-72h-user-" + CurrentSession.getInstance().getUserId();

                // 注册:添加账号
                XGPushManager.registerPush(Story72hApp.getContext(), account,
                        new XgRegisterCallback(account));
            }
        }
    }

    /**
     * 注销信鸽 push
     */
    public static void unregisterXgPush() {
        // 注销
        XGPushManager.unregisterPush(Story72hApp.getContext(), new XgUnregisterCallback());
    }
}
