/*
 * Computes device identity values once, in a static initializer that runs when the class is first
 * used. These are brand and model, the OS release, a distribution channel read from the installed
 * package file, a User-Agent string and a hashed device identifier. Each lookup is wrapped so that
 * a failure falls back to "unknown" for the channel, or to null for the others, instead of failing
 * class initialization. getImei is also public and can be called directly with any Context.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceInfo {
    private static final String TAG = DeviceInfo.class.getSimpleName();
    public static final String DEVICE;
    public static final String SYSTEM_VERSION = Build.VERSION.RELEASE;
    public static final String CHANNEL;
    public static final String userAgent;
    public static final String imei;

    static {
        // Brand and model are joined with one space; a brand "acme" and model "X1" give "acme X1".
        DEVICE = Build.BRAND + " " + Build.MODEL;
        String channel,uA,im;
        try {
            channel = DeviceInfo.getChannel(Story72hApp.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            // getChannel catches its own exceptions and returns "default", so this fallback is
            // reached only by a failure outside it.
            channel = "unknown";
        }
        // The User-Agent includes the channel, so it must be set first
        CHANNEL = channel;

        try {
            uA = DeviceInfo.getUserAgent(Story72hApp.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            uA = null;
        }

        try {
            im = DeviceInfo.getImei(Story72hApp.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            im = null;
        }
        userAgent = uA;
        imei = im;
        // Only the channel and User-Agent are logged; the identifier is left out.
        Log.i(TAG, "Channel: " + CHANNEL + "; User-Agent: " + userAgent);
    }

    /**
     * Returns eight zeros followed by the SHA-256 digest, as rendered by DigestUtils, of either
     * the telephony device id or a fallback string built from build properties.
     */
    public static String getImei(Context context) {
        String imei = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Both calls are inside the try, so a failure here leaves the value empty.
        try {
            imei = tm.getDeviceId();

            if (PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Used when the system reports no id: "35" followed by 13 digits, each the length modulo
        // 10 of one Build field, so a BRAND of six characters contributes 6. The value depends
        // only on build properties, so it is the same for every install on the same build.
        if (imei == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("35");
            builder.append(Build.BOARD.length() % 10);
            builder.append(Build.BRAND.length() % 10);
            builder.append(Build.CPU_ABI.length() % 10);
            builder.append(Build.DEVICE.length() % 10);
            builder.append(Build.DISPLAY.length() % 10);
            builder.append(Build.HOST.length() % 10);
            builder.append(Build.ID.length() % 10);
            builder.append(Build.MANUFACTURER.length() % 10);
            builder.append(Build.MODEL.length() % 10);
            builder.append(Build.PRODUCT.length() % 10);
            builder.append(Build.TAGS.length() % 10);
            builder.append(Build.TYPE.length() % 10);
            builder.append(Build.USER.length() % 10);
            imei = builder.toString();
        }
        return "00000000" + DigestUtils.digest(imei, DigestAlgorithm.SHA_256);
    }
    /**
     * Produces "story72h/<version> Android<release> <channel>" with no space between "Android" and
     * the release, e.g. "story72h/2.5.1 Android9 default".
     */
    private static String getUserAgent(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("story72h/");
        String versionName = "UnknownVersion";
        try {
            versionName = "2.5.1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.append(versionName);
        builder.append(" ");
        builder.append("Android");
        builder.append(Build.VERSION.RELEASE);
        builder.append(" ");
        builder.append(DeviceInfo.CHANNEL);
        return builder.toString();
    }


    /**
     * Scans the installed package archive for an entry whose name starts with "META-INF/channel_"
     * and takes the rest of the name, trimmed, e.g. "META-INF/channel_store1" gives "store1". The
     * first non-empty remainder wins and an empty one keeps the scan going. No match or any error
     * gives "default", and the archive is closed in finally.
     */
    private static String getChannel(Context context) {
        String channel = null;
        ZipFile zipFile = null;
        try {
            String sourceDir = context.getApplicationInfo().sourceDir;
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final String s = ((ZipEntry) entries.nextElement()).getName();
                if (s.startsWith("M") && s.startsWith("META-INF/channel_")) {
                    channel = s.replace("META-INF/channel_", "").trim();
                    if (channel.length() > 0) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (channel == null || channel.length() <= 0) {
            return "default";
        }
        return channel;
    }

}
