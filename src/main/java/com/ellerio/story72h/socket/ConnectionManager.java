/*
 * Keeps one static WebSocket connection alive for the logged-in session. start() first tears down
 * any old state, then registers a connectivity receiver and calls connect(), which builds a fresh
 * WebSocketConnection and attaches a shared ManagerConnectionListener. Once the socket opens, a
 * heartbeat is sent every minute, and HeartbeatTask compares the connection's last-message time
 * with the last heartbeat to decide whether to rebuild. Failed connects and repeated drops post
 * restartTask after restartInterval, which logNetworkState derives from network presence and the
 * foreground/background flag. start() and stop() throw unless called on the main thread.
 */
package com.ellerio.story72h.socket;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.util.NetworkUtils;

public class ConnectionManager {
    static final String TAG = ConnectionManager.class.getSimpleName();
    /**
     * Restart delay while the app is in the foreground: 60 000 ms.
     */
    private static final long FOREGROUND_INTERVAL = 60 * 1000L;
    /**
     * Restart delay while the app is in the background: 300 000 ms.
     */
    private static final long BACKGROUND_INTERVAL = 5 * 60 * 1000L;
    /**
     * Gap between heartbeats; sendHeartbeat reposts HeartbeatTask after this delay.
     */
    private static final long HEARTBEAT_INTERVAL = 60 * 1000L;
    private static final int MAX_RETRY = 2;
    private static final boolean DEBUG = false;
    /**
     * The current connection, null before the first start and after stop; RestartTask,
     * HeartbeatTask and NetworkChangeReceiver only act while it is non-null.
     */
    static WebSocketConnection connection;
    /**
     * Delay in ms before restartTask runs; a value of -1 or 0 means no delayed restart is posted.
     */
    static long restartInterval = FOREGROUND_INTERVAL;
    /**
     * Immediate reconnects used since the last start(); reset only in start() and compared with 2
     * in onDisconnected.
     */
    static int retryCount;
    /**
     * True while a start or connect attempt is in flight; start() does nothing while it is true,
     * and onConnected, onDisconnected and a failed connect set it back to false.
     */
    static boolean running = false;
    private static NetworkChangeReceiver netReceiver;
    /**
     * Non-null while the heartbeat loop is active; stopHeartbeat nulls it, which also stops
     * sendHeartbeat from reposting.
     */
    private static Runnable heartbeatTask;
    /**
     * Created in start() and nulled in stop(); while it is null, no delayed restart can be
     * scheduled.
     */
    static Runnable restartTask;
    /**
     * Wall-clock ms of the last heartbeat send; HeartbeatTask checks that a message arrived at or
     * after this time.
     */
    static long lastHeartbeatTime;
    /**
     * Lazily created and reused across reconnects; stop() clears it so the next connection gets a
     * new instance.
     */
    private static ConnectionListener listener;
    private static boolean appInBackground = false;

    public static void start() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("call this method must on main thread.");
        }
        if (!running) {
            // stop() runs first so an old connection, pending restart, heartbeat or receiver
            // cannot carry over into the new session; stop() sets running to false, so it is set
            // back to true right after.
            stop();
            running = true;
            retryCount = 0;
            restartTask = new RestartTask();
            registerNetReceiver();
            connect();
        }
    }

    /**
     * The connection is closed first: close() sets closedByUser, so its onClose does not reach the
     * listener and no retry is triggered by stopping.
     */
    public static void stop() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("call this method must on main thread.");
        }
        if (null != connection) {
            connection.close();
            connection = null;
        }
        listener = null;
        if (null != restartTask) {
            MainThreadHandler.removeCallbacks(restartTask);
            restartTask = null;
        }
        running = false;
        stopHeartbeat();
        unregisterNetReceiver();
    }

    /**
     * Lets NetworkChangeReceiver react to every CONNECTIVITY_ACTION broadcast while the manager is
     * started.
     */
    private static void registerNetReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetworkChangeReceiver();
        Story72hApp.getContext().registerReceiver(netReceiver, intentFilter);
    }

    /**
     * netReceiver keeps its value after unregistering, and stop() also runs at the top of start();
     * unregistering a receiver that is not registered throws on Android, so the exception is
     * logged rather than allowed to propagate.
     */
    private static void unregisterNetReceiver() {
        if (netReceiver != null) {
            try {
                Story72hApp.getContext().unregisterReceiver(netReceiver);
            } catch (Exception e) {
                LogUtils.logWarn(TAG, "" + e);
            }
        }
    }

    /**
     * If building or connecting throws (for example, URISyntaxException from a malformed session
     * URL), running drops to false and restartTask is posted after restartInterval, unless the
     * interval is not positive (no network) or stop() already nulled the task.
     */
    static void connect() {
        running = true;
        String WebSocketUrl = CurrentSession.getInstance().getWebSocketUrl();
        try {
            if (null != connection) {
                // Closing marks the old connection closedByUser, so its close event cannot fire
                // another onDisconnected retry.
                connection.close();
            }
            if (null != restartTask) {
                // Cancels a pending delayed restart so it cannot start over the attempt made here.
                MainThreadHandler.removeCallbacks(restartTask);
            }
            connection = new WebSocketConnection(WebSocketUrl);
            // Must run before connect() so that onOpen and onClose already find a listener.
            attachListener();
            connection.connect();
        } catch (Exception e) {
            e.printStackTrace();
            running = false;
            if (null != restartTask && restartInterval > 0) {
                MainThreadHandler.postDelayed(restartTask, restartInterval);
            }
        }
    }

    private static void attachListener() {
        if (connection != null) {
            if (null == listener) {
                listener = new ManagerConnectionListener();
            }
            connection.setListener(listener);
        }
    }

    /**
     * Either cancels the queued HeartbeatTask, so that only one chain runs, or creates the task,
     * then sends at once; sendHeartbeat reposts the task, forming a loop every HEARTBEAT_INTERVAL.
     */
    static void startHeartbeat() {
        LogUtils.logInfo(TAG, "Heartbeat start check !!!!!!");
        if (null != heartbeatTask) {
            MainThreadHandler.removeCallbacks(heartbeatTask);
        } else {
            heartbeatTask = new HeartbeatTask();
        }
        sendHeartbeat();
    }

    /**
     * Does nothing in the background or without a connection. The send time is recorded before
     * sending, so any frame received afterwards sets lastMessageTime to at least
     * lastHeartbeatTime.
     */
    static void sendHeartbeat() {
        if (!appInBackground && null != connection) {
            lastHeartbeatTime = System.currentTimeMillis();
            LogUtils.logInfo(TAG, "Heartbeat send.");
            connection.send("");
            if (null != heartbeatTask) {
                MainThreadHandler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
            }
        }
    }

    static void stopHeartbeat() {
        if (null != heartbeatTask) {
            MainThreadHandler.removeCallbacks(heartbeatTask);
            heartbeatTask = null;
        }
    }

    /**
     * Recomputes the restart delay first. With a connection, the heartbeat is paused in the
     * background and resumed in the foreground; without one, a logged-in session starts a new
     * connection, which requires the main thread. Example: going to the background with a network
     * sets restartInterval to 300 000 ms.
     */
    public static void setAppBackground(boolean appInBackground) {
        ConnectionManager.appInBackground = appInBackground;
        logNetworkState();
        if (null != connection) {
            if (appInBackground) {
                stopHeartbeat();
            } else {
                startHeartbeat();
            }
        } else {
            if (CurrentSession.getInstance().isLoggedIn()) {
                start();
            }
        }
    }

    public static boolean isAppBackground() {
        return appInBackground;
    }

    // Picks the delay of the restart task; -1 disables it while there is no network.
    static void logNetworkState() {
        String networkStatusDesc;
        if (NetworkUtils.getNetworkType(Story72hApp.getContext()) == 0) {
            networkStatusDesc = "no active net";
            restartInterval = -1;
        } else {
            networkStatusDesc = "wifi/2G/3G/4G";
            if (appInBackground) {
                restartInterval = BACKGROUND_INTERVAL;
            } else {
                restartInterval = FOREGROUND_INTERVAL;
            }
        }
        // Integer division shows whole seconds: 300 000 becomes 300s, and -1 becomes 0s.
        LogUtils.logInfo(TAG, "AppIsBackState:" + appInBackground +
                "; ActiveNetType:" + networkStatusDesc +
                "; restart_interval_time:" + restartInterval / 1000 + "s");
    }
}
