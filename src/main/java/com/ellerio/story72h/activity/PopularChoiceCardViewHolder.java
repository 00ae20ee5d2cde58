/*
 * Caches the views of one popular-choice row: three image slots and the loading footer. The
 * lookups happen once, in the constructor, through ButterKnife.findById, so binding only touches
 * these fields. The ids belong to layout_popular_choice_item, which the adapter inflates for each
 * row.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.cardview.OTImageView;

public class PopularChoiceCardViewHolder extends RecyclerView.ViewHolder {

    final PopularChoiceAdapter adapter;

    OTImageView firstImage;

    OTImageView secondImage;

    OTImageView thirdImage;

    LinearLayout footer;


    public PopularChoiceCardViewHolder(PopularChoiceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        firstImage = ButterKnife.findById(itemView, R.id.hotFirstImageView);
        secondImage = ButterKnife.findById(itemView, R.id.hotSecondImageView);
        thirdImage = ButterKnife.findById(itemView, R.id.hotThirdImageView);
        footer = ButterKnife.findById(itemView, R.id.hotLayoutFooter);
    }

}
