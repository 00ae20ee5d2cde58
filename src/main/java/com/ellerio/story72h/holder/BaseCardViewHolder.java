package com.ellerio.story72h.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of the card list holders.
 */
public class BaseCardViewHolder extends RecyclerView.ViewHolder {

    public BaseCardViewHolder(View itemView) {
        super(itemView);
    }
}
