/*
 * Keeps the one ImageView of an image card, found by id in itemView when the holder is built, or
 * null if the layout lacks it.
 */
package com.ellerio.story72h.holder;

import com.ellerio.story72h.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class SingleImageViewHolder extends BaseCardViewHolder {

    public ImageView image;

    public SingleImageViewHolder(View itemView) {
        super(itemView);
        image = ButterKnife.findById(itemView, R.id.img_discover);
    }
}
