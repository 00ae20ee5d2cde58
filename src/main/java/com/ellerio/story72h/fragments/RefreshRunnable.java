package com.ellerio.story72h.fragments;

class RefreshRunnable implements Runnable {
    final RefreshListener host;

    RefreshRunnable(RefreshListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Checked at run time, so a fragment that no longer wants a refresh skips it.
        if (host.fragment.shouldRefresh()) {
            host.fragment.refresh();
        }
    }
}
