/*
 * Keeps a single manager that finds and creates directories on external storage: the public
 * Pictures folder and named folders under the app's own external files directory. init must be
 * called first; it builds the singleton and checks that the Pictures and head_image folders exist
 * or can be created.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * @description 外部存储空间管理
 */
public class ExternalStorageManager {
    private static final String TAG = "ExternalStorage";

    private static ExternalStorageManager instance;
    private Context context;

    private ExternalStorageManager(Context context) {
        this.context = context;
    }

    public static boolean init(Context context) {
        boolean result = true;
        assert context != null;
        // Only the first call does any work; later calls return true even if the first call
        // failed.
        if (instance == null) {
            instance = new ExternalStorageManager(context);
            if (!ensurePicturesDirectory()) {
                result = false;
            } else if (instance.getAppDir("head_image") == null) {
                result = false;
            }
        }
        return result;
    }

    public static ExternalStorageManager getInstance() {
        // The assert runs only when assertions are enabled; otherwise a call before init returns
        // null.
        assert instance != null;
        return instance;
    }

    private static boolean ensurePicturesDirectory() {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean result = false;
        if (picturesDir.exists()) {
            result = true;
        } else {
            if (picturesDir.mkdirs()) {
                result = true;
            }
        }

        return result;
    }

    public File getAppDir(String name) {
        assert name != null;
        // Returns null when storage is unavailable or the folder can't be created;
        // getAppDirIfMounted builds the same path without creating it.
        if (!isStorageAvailable()) {
            return null;
        } else {
            File dir = new File(context.getExternalFilesDir(null), name);
            File result = null;
            if (dir.exists()) {
                result = dir;
            } else {
                if (dir.mkdirs()) {
                    result = dir;
                }
            }

            return result;
        }
    }

    public File getAppDirIfMounted(String name) {
        assert name != null;
        return !isStorageAvailable() ? null : new File(context.getExternalFilesDir(null), name);
    }

    public boolean isStorageAvailable() {
        // Gives the same result as isMounted(), since a mounted state also passes the second
        // check, so read-only storage counts as unavailable.
        return isMounted() && isMountedOrReadOnly();
    }

    public boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public boolean isMountedOrReadOnly() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public File getHeadImageDir() {
        return getAppDir("head_image");
    }
}
