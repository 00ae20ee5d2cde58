/*
 * Halts any fling on WorldFragment's list and smooth-scrolls to item 0. There are no null checks,
 * so list must be set when this runs.
 */
package com.ellerio.story72h.fragments;

class WorldScrollTopRunnable implements Runnable {

    final WorldFragment fragment;

    WorldScrollTopRunnable(WorldFragment wf) {
        this.fragment = wf;
    }

    @Override
    public void run() {
        fragment.list.getRecyclerView().stopScroll();
        fragment.list.getRecyclerView().smoothScrollToPosition(0);
    }
}
