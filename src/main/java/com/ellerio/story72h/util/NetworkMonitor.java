/*
 * Holds one ConnectivityReceiver that is registered with a context, and the registered flag the
 * receiver checks before it posts events.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class NetworkMonitor {

    private static NetworkMonitor instance;

    private ConnectivityReceiver receiver = new ConnectivityReceiver(this);
    /**
     * Read by ConnectivityReceiver and written only under this object's lock.
     */
    boolean registered;
    private Context appContext;

    public static void install(Context context) {
        // Each call replaces the instance. A previous instance stays registered until unregister
        // is called on it.
        instance = new NetworkMonitor();
        instance.register(context);
    }

    public static NetworkMonitor getInstance() {
        return instance;
    }

    private NetworkMonitor() {
    }

    public synchronized void register(Context appContext) {
        if (!registered) {
            this.appContext = appContext;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            appContext.registerReceiver(receiver, intentFilter);
            registered = true;
        }
    }

    public synchronized void unregister() {
        if (registered) {
            appContext.unregisterReceiver(receiver);
            // Clearing the context lets a later register call attach to a new one.
            appContext = null;
            registered = false;
        }
    }

}
