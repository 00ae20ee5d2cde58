/*
 * Holds the icon image and title text of one category cell. Both are looked up by id once, when
 * the holder is created, so each later bind reuses them without searching the view tree.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerio.story72h.R;

import butterknife.ButterKnife;

class CategoryViewHolder extends RecyclerView.ViewHolder {
    final WorldClassifyAdapter adapter;

    ImageView image;
    TextView title;

    CategoryViewHolder(WorldClassifyAdapter a, View itemView) {
        super(itemView);
        adapter = a;
        image = ButterKnife.findById(itemView, R.id.icon_img);
        title = ButterKnife.findById(itemView, R.id.text_tv);
    }
}
