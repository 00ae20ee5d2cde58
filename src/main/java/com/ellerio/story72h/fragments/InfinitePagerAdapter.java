/*
 * Makes HomeFeedAdapter's banners look endless in a pager by reporting 20000 pages when there are
 * any banners, and 0 otherwise. Each page maps to banner position modulo the banner count and gets
 * a newly created BannerCoverFragment.
 */
package com.ellerio.story72h.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class InfinitePagerAdapter extends FragmentPagerAdapter {
    final HomeFeedAdapter owner;

    public InfinitePagerAdapter(HomeFeedAdapter adapter, FragmentManager fm) {
        super(fm);
        this.owner = adapter;
    }

    @Override
    public Fragment getItem(int position) {
        BannerCoverFragment fragment;
        int bannerSize = owner.banners.size();
        if (bannerSize == 1) {
            fragment = owner.createBannerFragment(owner.banners.get(0));
        } else {
            // Example: with 3 banners, page 10000 gives 10000 % 3 = 1, which is the second banner.
            int realPosition = position % bannerSize;
            fragment = owner.createBannerFragment(owner.banners.get(realPosition));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return owner.banners == null || owner.banners.size() == 0 ? 0 : 20000;
    }
}
