/*
 * Jumps WorldFragment's list to item 0 at offset 0. It skips the jump while isReady() is false or
 * layoutManager is null.
 */
package com.ellerio.story72h.fragments;

class WorldOffsetScrollRunnable implements Runnable {

    final WorldFragment fragment;

    WorldOffsetScrollRunnable(WorldFragment wf) {
        this.fragment = wf;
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
