package com.ellerio.story72h.fragments;

class RefreshRunnable implements Runnable {
    final RefreshListener host;

    RefreshRunnable(RefreshListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Checked at run time, so the spinner of a fragment no longer ready is left alone.
        if (host.fragment.isReady()) {
            host.fragment.stopRefresh();
        }
    }
}
