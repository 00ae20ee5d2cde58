/*
 * On each connectivity broadcast, recomputes the restart delay. When a network is present and a
 * connection exists, it calls start(), which only rebuilds if nothing is already running;
 * otherwise it stops the heartbeat loop.
 */
package com.ellerio.story72h.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.util.NetworkUtils;

class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionManager.logNetworkState();
        if (NetworkUtils.getNetworkType(Story72hApp.getContext()) != 0 && null != ConnectionManager.connection) {
            ConnectionManager.start();
        } else {
            ConnectionManager.stopHeartbeat();
        }
    }
}
