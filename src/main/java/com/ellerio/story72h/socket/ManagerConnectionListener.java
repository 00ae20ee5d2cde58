/*
 * Handles connection events for ConnectionManager. On open, it starts the heartbeat loop; on an
 * unexpected close, it reconnects at once or schedules restartTask. Both paths clear running so
 * that a later start() can act again.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

final class ManagerConnectionListener implements ConnectionListener {
    @Override
    public void onConnected() {
        ConnectionManager.startHeartbeat();
        // Cleared only after startHeartbeat, so the heartbeat chain is set up before a new start()
        // can run.
        ConnectionManager.running = false;
    }

    @Override
    public void onDisconnected() {
        if (null != ConnectionManager.connection) {
            // Up to two immediate reconnects, then a delayed restart.
            if (ConnectionManager.retryCount < 2) {
                // retryCount is not reset on a successful open, only in start(), so the two
                // immediate retries are shared across one started session.
                ConnectionManager.retryCount++;
                LogUtils.logInfo(ConnectionManager.TAG, "RetryStart");
                ConnectionManager.connect();
            } else {
                // Skipped when restartInterval is -1 (no network) or when stop() has nulled
                // restartTask.
                if (null != ConnectionManager.restartTask && ConnectionManager.restartInterval > 0) {
                    LogUtils.logInfo(ConnectionManager.TAG,
                            "Post delay restart task: " + ConnectionManager.restartInterval / 1000 + "s");
                    MainThreadHandler.postDelayed(ConnectionManager.restartTask, ConnectionManager.restartInterval);
                }
            }
            ConnectionManager.running = false;
        }
    }
}
