/*
 * Classifies the active network as none, Wi-Fi or mobile, and maps that result to a readable
 * label.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    public static int getNetworkType(Context context) {
        // -1 matches none of the TYPE constants.
        if (context == null) {
            // no context given
            return -1;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            return TYPE_NONE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        } else {
            return TYPE_MOBILE;
        }
    }

    public static String getNetworkTypeName(Context context) {
        if (context == null) {
            return "context is null";
        }
        // Default label, kept only when getNetworkType returns a value outside the three
        // constants.
        String value = "unkown";
        switch (getNetworkType(context)) {
            case TYPE_MOBILE:
                value = "2G/3G/4G";
                break;
            case TYPE_NONE:
                value = "no active net";
                break;
            case TYPE_WIFI:
                value = "wifi";
                break;
            default:
                break;
        }
        return value;
    }

}
