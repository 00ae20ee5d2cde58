/*
 * Delayed restart posted by ConnectionManager; it acts only while a connection object still
 * exists.
 */
package com.ellerio.story72h.socket;

final class RestartTask implements Runnable {
    @Override
    public void run() {
        if (null != ConnectionManager.connection) {
            ConnectionManager.start();
        }
    }
}
