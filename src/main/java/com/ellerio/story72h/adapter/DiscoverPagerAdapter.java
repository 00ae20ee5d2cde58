/*
 * Pages banner fragments in a seemingly endless pager: it reports a large fixed page count and
 * wraps each position onto the owner's banner list.
 */
package com.ellerio.story72h.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ellerio.story72h.fragments.TagCoverFragment;

class DiscoverPagerAdapter extends FragmentPagerAdapter {
	final HomeBannerAdapter owner;

	public DiscoverPagerAdapter(HomeBannerAdapter owner, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.owner = owner;
	}

	@Override
	public Fragment getItem(int position) {
		int bannerCount = owner.banners.size();

		final TagCoverFragment fragment;
		if (bannerCount == 1)
			fragment = owner.createBannerFragment(owner.banners.get(0));
		else {
			// Wraps the position onto the banners; for example, 3 banners and position 7 give
			// index 1.
			int index = position % bannerCount;
			fragment = owner.createBannerFragment(owner.banners.get(index));
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Returns 20000 pages once any banner exists and 0 when the list is null or empty, so
		// getItem never takes a modulo by zero.
		int count = owner.banners == null || owner.banners.size() == 0 ? 0 : 20 * 1000;
		return count;
	}
}
