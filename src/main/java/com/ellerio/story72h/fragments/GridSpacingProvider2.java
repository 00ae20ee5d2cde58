/*
 * Gives ListDividerBuilder the divider size for each item of BaseRecyclerFragment3's three-column
 * grid.
 */
package com.ellerio.story72h.fragments;

import android.support.v7.widget.RecyclerView;

import com.ellerio.story72h.util.CardSizeConfig;
import com.ellerio.story72h.view.divider.ItemSpacingProvider;

class GridSpacingProvider2 implements ItemSpacingProvider {

    final BaseRecyclerFragment3 fragment;

    GridSpacingProvider2(BaseRecyclerFragment3 brf) {
        this.fragment = brf;
    }

    /**
     * Example: i = 2 gives (2 + 1) % 3 = 0, so no gap. i = 4 gives 1.5 dp converted to pixels.
     */
    @Override
    public int getSpacing(int i, RecyclerView recyclerView) {
        // 每行最后一列不留间距.
        return ((i + 1) % 3 == 0) ? 0 : CardSizeConfig.dpToPx(1.5f);
    }
}
