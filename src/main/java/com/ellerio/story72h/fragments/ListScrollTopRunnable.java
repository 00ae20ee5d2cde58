/*
 * First step of BaseRecyclerFragment3.scrollToTop. It halts any fling, then smooth-scrolls to item
 * 0; scrollToTop checks list and its RecyclerView before posting this.
 */
package com.ellerio.story72h.fragments;

class ListScrollTopRunnable implements Runnable {

    final BaseRecyclerFragment3 fragment;

    ListScrollTopRunnable(BaseRecyclerFragment3 brf) {
        this.fragment = brf;
    }

    @Override
    public void run() {
        fragment.list.getRecyclerView().stopScroll();
        fragment.list.getRecyclerView().smoothScrollToPosition(0);
    }
}
