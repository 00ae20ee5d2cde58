/*
 * Posted by BaseRecyclerFragment3.refresh. After 8000 ms it ends the spinner through
 * stopRefreshing if the fragment is still ready.
 */
package com.ellerio.story72h.fragments;

class ReloadTimeoutRunnable implements Runnable {

    final BaseRecyclerFragment3 fragment;

    ReloadTimeoutRunnable(BaseRecyclerFragment3 brf) {
        this.fragment = brf;
    }

    @Override
    public void run() {
        if (fragment.isReady()) {
            fragment.stopRefreshing();
        }
    }
}
