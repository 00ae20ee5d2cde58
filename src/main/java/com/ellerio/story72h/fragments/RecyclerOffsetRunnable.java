/*
 * Jumps BaseRecyclerFragment's list to item 0 at offset 0. It skips the jump while isReady() is
 * false or layoutManager is still null.
 */
package com.ellerio.story72h.fragments;

class RecyclerOffsetRunnable implements Runnable {

    final BaseRecyclerFragment fragment;

    RecyclerOffsetRunnable(BaseRecyclerFragment fr) {
        this.fragment = fr;
    }

    @Override
    public void run() {
        if (fragment.isReady()) {
            if (fragment.layoutManager != null) {
                fragment.layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
    }
}
