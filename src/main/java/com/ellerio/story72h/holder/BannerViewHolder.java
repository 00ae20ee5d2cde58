package com.ellerio.story72h.holder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellerio.story72h.view.BannerIndicator;

/**
 * Binds the same six ids as the TYPE_BANNER case in TypedViewHolder. A layout lacking any of them
 * leaves that field null.
 */
public class BannerViewHolder extends BaseCardViewHolder {

    //banner
    public TextView bannerTitle;
    public RecyclerView recyclerView;
    public ViewPager bannerPager;
    public ImageView bannerImage;
    public BannerIndicator bannerIndicator;
    public FrameLayout bannerContainer;

    public BannerViewHolder(View itemView) {
        super(itemView);

        bannerTitle = ButterKnife.findById(itemView, 2131427613);
        recyclerView = ButterKnife.findById(itemView, 2131427614);
        bannerPager = ButterKnife.findById(itemView, 2131427611);
        bannerImage = ButterKnife.findById(itemView, 2131427440);
        bannerIndicator = ButterKnife.findById(itemView, 2131427612);
        bannerContainer = ButterKnife.findById(itemView, 2131427610);
    }
}
