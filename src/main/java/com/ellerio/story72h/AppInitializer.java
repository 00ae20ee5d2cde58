/*
 * Starts the app's third-party services: it registers for push once per process, starts Umeng
 * analytics and starts Tencent MTA statistics. The three public static methods do not depend on
 * one another. Only prepareOnFirstActivity keeps state, a static flag that turns each repeat call
 * into a warning log instead of a second registration. Both analytics paths report
 * DeviceInfo.CHANNEL as the install channel.
 */
package com.ellerio.story72h;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.ellerio.story72h.util.DeviceInfo;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.XgPushHelper;

/**
 * Initialization of push and statistics services.
 */
public class AppInitializer {

    private static final String TAG = AppInitializer.class.getSimpleName();

    /**
     * Flag to indicate initialized statuses.
     */
    private static boolean initialized;

    static {
        // Because the flag starts false, the first call to prepareOnFirstActivity registers push
        // and sets the flag.
        initialized = false;
    }

    /**
     * Prepare all to be started first activity and layout.
     *
     * @param activity The context.
     */
    public static void prepareOnFirstActivity(Activity activity) {
        if (initialized) {
            LogUtils.logWarn(TAG, "Has prepared on the first activity create.");
        } else {

            XgPushHelper.registerXgPush();

            // Set flag.
            initialized = true;
        }
    }

    /**
     * 初始化umeng服务
     */
    public static void initUmeng() {
        com.umeng.analytics.MobclickAgent.startWithConfigure(new com.umeng.analytics.MobclickAgent.UMAnalyticsConfig(
                Story72hApp.getContext(), "YOUR_UMENG_APP_KEY", DeviceInfo.CHANNEL));
    }

    public static void initTencentStat(Context context) {
        StatConfig.setAppKey(context.getApplicationContext(), "YOUR_MTA_APP_KEY");
        // This is the same channel value that initUmeng passes, so both services attribute
        // installs alike.
        StatConfig.setInstallChannel(DeviceInfo.CHANNEL);
        StatConfig.setDebugEnable(true);
        try {
            // A start failure is caught and logged, and execution continues. The onCreate custom
            // event below is therefore still tracked after a failed start.
            StatService.startStatService(context.getApplicationContext(), null, "2.0.4");
            Log.i(TAG, "Tencent mta init success.");
        } catch (MtaSDkException e) {
            Log.e(TAG, "MTA start failed.");
            e.printStackTrace();
        }
        StatService.trackCustomEvent(context.getApplicationContext(), "onCreate", "");
    }

}
