/*
 * Jumps BaseRecyclerFragment2's list, without animation, so item 0 sits at offset 0. There are no
 * null checks, so layoutManager must be set when this runs.
 */
package com.ellerio.story72h.fragments;

class FragmentOffsetRunnable implements Runnable {

    final BaseRecyclerFragment2 fragment;

    FragmentOffsetRunnable(BaseRecyclerFragment2 brf) {
        this.fragment = brf;
    }

    @Override
    public void run() {
        fragment.layoutManager.scrollToPositionWithOffset(0, 0);
    }
}
