/*
 * Swipe handler for WorldFragment. It posts FeedType.WORLD on the EventBus and schedules
 * WorldRefreshStopRunnable on the fragment's handler to end the spinner after 10000 ms.
 */
package com.ellerio.story72h.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.eventbus.feed.FeedType;

import de.greenrobot.event.EventBus;

class WorldRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WorldFragment fragment;

    WorldRefreshListener(WorldFragment wf) {
        this.fragment = wf;
    }

    @Override
    public void onRefresh() {
        EventBus.getDefault().post(FeedType.WORLD);
        fragment.handler.postDelayed(new WorldRefreshStopRunnable(this), 10000);
    }
}
