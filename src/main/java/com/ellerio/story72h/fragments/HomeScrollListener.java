/*
 * Reports the DiscoverFragment list's scroll direction to HomeActivity: a dy of zero or less calls
 * onScrollUp, and a positive dy calls onScrollDown.
 */
package com.ellerio.story72h.fragments;

class HomeScrollListener extends android.support.v7.widget.RecyclerView.OnScrollListener {
    final DiscoverFragment fragment;

    HomeScrollListener(DiscoverFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            fragment.homeActivity.onScrollUp();
        } else {
            fragment.homeActivity.onScrollDown();
        }
    }
}
