/*
 * Turns system connectivity broadcasts into ConnectionState events on the default EventBus, but
 * only while its NetworkMonitor owner is registered.
 */
package com.ellerio.story72h.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ellerio.story72h.eventbus.ConnectionState;

import de.greenrobot.event.EventBus;

class ConnectivityReceiver extends BroadcastReceiver {

    final NetworkMonitor owner;

    ConnectivityReceiver(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            return;
        }
        // Drops broadcasts that arrive after the owner has unregistered.
        if (!owner.registered) {
            return;
        }
        // Only the no-connectivity extra decides the event. A missing extra counts as connected.
        boolean noConnectivity =
                intent.getBooleanExtra(
                        ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        if (noConnectivity) {
            EventBus.getDefault().post(ConnectionState.DISCONNECTED);
        } else {
            EventBus.getDefault().post(ConnectionState.CONNECTED);
        }
    }

}
