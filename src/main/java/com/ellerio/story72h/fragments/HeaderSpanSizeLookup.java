/*
 * Makes adapter position 0 span all 3 columns of DiscoverFragment2's grid and every other item one
 * column. The 3 must equal BaseRecyclerFragment3's spanCount.
 */
package com.ellerio.story72h.fragments;

import android.support.v7.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final DiscoverFragment2 fragment;

    HeaderSpanSizeLookup(DiscoverFragment2 discoverFragment) {
        super();
        fragment = discoverFragment;
    }

    @Override
    public int getSpanSize(int position) {
        // 第0项占满一行.
        return (position == 0) ? 3 : 1;
    }
}
