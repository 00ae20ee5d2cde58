/*
 * Returns 1.5dp, converted to pixels, for the first two items of each row of NewestListFragment's
 * three-column grid and 0 for the third; for example, i = 5 gives (5 + 1) % 3 = 0.
 */
package com.ellerio.story72h.fragments;

import android.support.v7.widget.RecyclerView;

import com.ellerio.story72h.util.CardSizeConfig;
import com.ellerio.story72h.view.divider.ItemSpacingProvider;

class GridSpacingProvider
        implements ItemSpacingProvider {

    final NewestListFragment fragment;

    GridSpacingProvider(NewestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpacing(int i, RecyclerView recyclerview) {
        // no spacing after the last item of each row of three
        return (i + 1) % 3 != 0 ? CardSizeConfig.dpToPx(1.5F) : 0;
    }
}
