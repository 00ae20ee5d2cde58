/*
 * Holds the views of a banner card. The constructor finds a title, a nested RecyclerView, a
 * ViewPager, an image, a BannerIndicator and a container in itemView by id and stores them in
 * public fields for an adapter to fill. ButterKnife.findById does not fail on an absent id, so a
 * view missing from the layout leaves its field null.
 */
package com.ellerio.story72h.holder;

import com.ellerio.story72h.R;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellerio.story72h.view.BannerIndicator;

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

        bannerTitle = ButterKnife.findById(itemView, R.id.viewHotTags);
        recyclerView = ButterKnife.findById(itemView, R.id.hotRecycler);
        bannerPager = ButterKnife.findById(itemView, R.id.discover_viewpager);
        bannerImage = ButterKnife.findById(itemView, R.id.img_search);
        bannerIndicator = ButterKnife.findById(itemView, R.id.ll_circle);
        bannerContainer = ButterKnife.findById(itemView, R.id.banner_ll);
    }
}
