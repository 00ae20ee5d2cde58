package com.ellerio.story72h.view.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Gap in pixels after the item at a position.
 */
public interface ItemSpacingProvider {
    int getSpacing(int position, RecyclerView parent);
}
