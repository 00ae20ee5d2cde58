/*
 * Holds the two image views of one cell in WorldHeaderAdapter's list, found by id once when the
 * holder is created. The public constants define view type codes 0, 1 and 2 for card, loading and
 * empty rows.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ellerio.story72h.R;

import butterknife.ButterKnife;

public class ImagePairViewHolder extends RecyclerView.ViewHolder {
    final WorldHeaderAdapter owner;

    public static final int TYPE_CARD = 0;      // 卡片
    public static final int TYPE_LOADING = 1;   // 加载
    public static final int TYPE_EMPTY = 2;    // 无数据

    ImageView firstImage;
    ImageView secondImage;

    public ImagePairViewHolder(WorldHeaderAdapter o, View v) {
        super(v);
        owner = o;
        firstImage = ButterKnife.findById(v, R.id.first_img);
        secondImage = ButterKnife.findById(v, R.id.second_img);
    }
}
