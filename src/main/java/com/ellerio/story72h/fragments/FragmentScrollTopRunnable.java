/*
 * Halts any fling on BaseRecyclerFragment2's list, then smooth-scrolls to item 0. Stopping first
 * keeps the running fling from working against the new scroll.
 */
package com.ellerio.story72h.fragments;

class FragmentScrollTopRunnable implements Runnable {

    final BaseRecyclerFragment2 fragment;

    FragmentScrollTopRunnable(BaseRecyclerFragment2 brf) {
        this.fragment = brf;
    }

    @Override
    public void run() {
        fragment.recyclerView.getRecyclerView().stopScroll();
        fragment.recyclerView.getRecyclerView().smoothScrollToPosition(0);
    }
}
