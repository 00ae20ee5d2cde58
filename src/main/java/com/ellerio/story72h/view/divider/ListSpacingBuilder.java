package com.ellerio.story72h.view.divider;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Builds a decoration that leaves a coloured gap to the right of each item (a vertical divider).
 */
public class ListSpacingBuilder extends ListDividerBuilder {

    public ListSpacingBuilder(Context context) {
        super(context);
    }

    public ListSpacingBuilder marginResId(int dimenRes) {
        sizeResId(dimenRes);
        return this;
    }

    @Override
    public RecyclerView.ItemDecoration build() {
        return new GapDecoration(this, true);
    }
}
