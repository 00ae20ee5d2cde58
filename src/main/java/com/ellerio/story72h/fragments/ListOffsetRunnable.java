/*
 * Second step of BaseRecyclerFragment3.scrollToTop, posted 500 ms after the smooth scroll. It
 * jumps to item 0 at offset 0.
 */
package com.ellerio.story72h.fragments;

class ListOffsetRunnable implements Runnable {

    final BaseRecyclerFragment3 fragment;

    ListOffsetRunnable(BaseRecyclerFragment3 brf) {
        this.fragment = brf;
    }

    @Override
    public void run() {
        fragment.layoutManager.scrollToPositionWithOffset(0, 0);
    }
}
