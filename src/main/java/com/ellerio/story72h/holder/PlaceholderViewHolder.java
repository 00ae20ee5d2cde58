/*
 * Wraps an item view as a card holder without looking up any child views.
 */
package com.ellerio.story72h.holder;

import android.view.View;

public class PlaceholderViewHolder extends BaseCardViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
