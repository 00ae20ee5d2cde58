/*
 * Halts any fling on BaseRecyclerFragment's mList and smooth-scrolls to item 0. There are no null
 * checks, so mList must exist when this runs.
 */
package com.ellerio.story72h.fragments;

class RecyclerScrollTopRunnable implements Runnable {

    final BaseRecyclerFragment fragment;

    RecyclerScrollTopRunnable(BaseRecyclerFragment fr) {
        this.fragment = fr;
    }

    @Override
    public void run() {
        fragment.mList.getRecyclerView().stopScroll();
        fragment.mList.getRecyclerView().smoothScrollToPosition(0);
    }
}
