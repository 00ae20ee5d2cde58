/*
 * The Application class. In onCreate it finds the current process's name by pid and runs the
 * app-wide setup only when that name equals the application id. The setup includes the crash
 * handler, the database, sessions, cipher, storage, image loading, event dispatch, network
 * monitoring and the edit SDK. The static accessors all read the instance field set during that
 * setup. Several of them are aliases that delegate to one another.
 */
package com.ellerio.story72h;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.karumi.dexter.Dexter;
import com.ellerio.story72h.activity.StartActivity;
import com.ellerio.story72h.activity.stack.ActivityStack;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.eventbus.MainEventDispatcher;
import com.ellerio.story72h.session.WxSession;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.ExternalStorageManager;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.NetworkMonitor;
import com.ellerio.story72h.crypto.RsaCipher;
import com.ellerio.story72h.sync.HostResolver;

import java.util.List;

import us.renbenix.edit.sdk.base.PGEditSDK;

public class Story72hApp extends Application {
    static final String TAG = Story72hApp.class.getSimpleName();

    /**
     * Set only in the main-process branch of onCreate. In any other process it stays null, so
     * every static accessor that reads it throws there.
     */
    private static Story72hApp instance;
    private static String processName;

    @Override
    public void onCreate() {
        super.onCreate();

        int myPid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        // If no running process matches this pid, processName stays null. equalsIgnoreCase then
        // returns false, and no setup runs.
        for (ActivityManager.RunningAppProcessInfo r : list) {
            if (r.pid == myPid) {
                processName = r.processName;
                break;
            }
        }
        Log.i(TAG, "Current Process: " + processName + " (" + myPid + ")" +
                ", Type: " + BuildConfig.BUILD_TYPE);

        // Any process whose name differs from the application id, ignoring case, skips all setup
        // below, including the crash handler and the database.
        if (com.ellerio.story72h.BuildConfig.APPLICATION_ID.equalsIgnoreCase(processName)) {
            //Initializes all/required everything here, on App Create.
            HostResolver.resolveApiHost();
            com.umeng.analytics.MobclickAgent.setDebugMode(com.ellerio.story72h.BuildConfig.DEBUG);
            // 全局异常捕获
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

            // This must stay ahead of RsaCipher.init and Dexter.initialize, because both receive
            // getAppContext(), which reads instance.
            instance = this;
            DbManager.getInstance().init(this);
            WxSession.init();
            RsaCipher.init(getAppContext());
            Dexter.initialize(getAppContext());

            // Failures of storage setup and image-loader setup are logged but do not stop the
            // remaining initialization.
            if (!ExternalStorageManager.init(this)) {
                LogUtils.logError(TAG, "ExternalStorage.initialize FAILED.");
            }
            if (!ImageLoadHelper.init2(this)) {
                LogUtils.logError(TAG, "ImageLoaderHelper.initialize FAILED");
            }

            MainEventDispatcher.getInstance().init(this);

            // register network monitor.
            NetworkMonitor.install(this);

            us.renbenix.edit.sdk.b_2.a(this);
            PGEditSDK.instance().initSDK(this);
        }
    }

    public static Story72hApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Context context() {
        return getAppContext();
    }

    public static String getProcessName() {
        return processName;
    }

    public static String getCurrentProcessName() {
        return getProcessName();
    }

    /**
     * Finishes all tracked activities, then starts StartActivity with a launcher-style main
     * intent. FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
     * context rather than from an activity.
     */
    public static void startApp() {
        ActivityStack.finishAll();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName(
                Story72hApp.getInstance().getApplicationContext().getPackageName(), StartActivity.class.getName());
        intent.setComponent(componentName);
        Story72hApp.getAppContext().startActivity(intent);
    }

    /**
     * Reads the session from DbManager, which onCreate initializes only in the main process.
     */
    public DaoSession getDaoSession() {
        return DbManager.getInstance().getDaoSession();
    }

    public static int getMemoryLimitBytes() {
        // getMemoryClass is in megabytes. A class of 64 gives 64 * 1024 * 1024 = 67108864 bytes.
        // The result is an int, so a memory class of 2048 or more overflows.
        final int memoryClass = ((ActivityManager) instance.getSystemService(ACTIVITY_SERVICE)).getMemoryClass();
        return 1024 * 1024 * memoryClass;
    }

    public static int getMaxMemory() {
        return getMemoryLimitBytes();
    }

}
