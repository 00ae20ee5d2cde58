/*
 * Callbacks fired when a socket connection opens, or closes without the user closing it.
 */
package com.ellerio.story72h.socket;

public interface ConnectionListener {

    void onConnected();

    void onDisconnected();
}
