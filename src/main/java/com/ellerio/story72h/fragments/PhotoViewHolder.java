/*
 * Holds one BannerAdapter item's cover, title and shadow views and sizes them once, when the
 * holder is built. The cover becomes a square a quarter of the screen wide, the title can be no
 * wider than the cover, and the gradient shadow matches its height.
 */
package com.ellerio.story72h.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellerio.story72h.R;
import com.ellerio.story72h.util.CardSizeConfig;

class PhotoViewHolder extends RecyclerView.ViewHolder {
    ImageView cover;
    TextView title;
    View shadow;
    final BannerAdapter adapter;

    public PhotoViewHolder(BannerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        cover = (ImageView) ButterKnife.findById(itemView, R.id.cover);
        title = (TextView) ButterKnife.findById(itemView, R.id.title);
        shadow = ButterKnife.findById(itemView, R.id.gradient_background);
        // Integer division: a screen width of 1080 gives 270, and 1082 also gives 270.
        int coverSize = CardSizeConfig.screenWidth / 4;
        ViewGroup.LayoutParams coverLayoutParams = cover.getLayoutParams();
        coverLayoutParams.height = coverSize;
        coverLayoutParams.width = coverSize;
        title.setMaxWidth(coverSize);
        shadow.getLayoutParams().height = coverSize;
    }
}
