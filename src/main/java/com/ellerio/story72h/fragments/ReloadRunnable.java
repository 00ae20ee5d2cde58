/*
 * Calls BaseRecyclerFragment2.stopRefresh when run, but only while the fragment's isReady()
 * returns true.
 */
package com.ellerio.story72h.fragments;

class ReloadRunnable implements Runnable {

    final BaseRecyclerFragment2 fragment;

    ReloadRunnable(BaseRecyclerFragment2 brf) {
        fragment = brf;
    }

    @Override
    public void run() {
        if (fragment.isReady()) {
            fragment.stopRefresh();
        }
    }
}
