/*
 * Posted by BaseRefreshListener. After 8000 ms it clears the spinner through stopRefreshing, but
 * only if the fragment is ready.
 */
package com.ellerio.story72h.fragments;

class RefreshTimeoutRunnable implements Runnable {

    final BaseRefreshListener listener;

    RefreshTimeoutRunnable(BaseRefreshListener brl) {
        this.listener = brl;
    }

    @Override
    public void run() {
        if (listener.fragment.isReady()) {
            listener.fragment.stopRefreshing();
        }
    }
}
