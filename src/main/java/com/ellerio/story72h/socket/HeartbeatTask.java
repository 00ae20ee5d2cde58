/*
 * Runs HEARTBEAT_INTERVAL after each heartbeat. If a frame has arrived since the last heartbeat
 * was sent, it sends the next heartbeat; otherwise it calls start() to rebuild the link.
 */
package com.ellerio.story72h.socket;

import com.ellerio.story72h.util.LogUtils;

final class HeartbeatTask implements Runnable {
    @Override
    public void run() {
        if (null != ConnectionManager.connection) {
            long lastMessageTime = ConnectionManager.connection.getLastMessageTime();
            // Example: heartbeat sent at 1000 and last message at 1200 is treated as normal; last
            // message at 900 triggers a restart.
            if (lastMessageTime >= ConnectionManager.lastHeartbeatTime) {
                LogUtils.logInfo(ConnectionManager.TAG, "Heartbeat is normal ~~~~~~");
                ConnectionManager.sendHeartbeat();
            } else {
                LogUtils.logWarn(ConnectionManager.TAG, "Heartbeat has stopped ------ , restart recovery.");
                ConnectionManager.start();
            }
        }
    }
}
