/*
 * On each full data-set change of FollowFragment's adapter, clears the PublishCardAdapter's
 * progressBars.
 */
package com.ellerio.story72h.fragments;

import android.support.v7.widget.RecyclerView;

class FollowAdapterObserver extends RecyclerView.AdapterDataObserver {
    final FollowFragment fragment;

    FollowAdapterObserver(FollowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        ((PublishCardAdapter) (fragment.adapter)).progressBars.clear();
    }
}
