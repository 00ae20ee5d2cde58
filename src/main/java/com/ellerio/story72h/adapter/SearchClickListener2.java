/*
 * Opens the search screen from the owner's context, passing false to SearchActivity.start.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.SearchActivity;

class SearchClickListener2 implements View.OnClickListener {
	final HomeBannerAdapter owner;

	SearchClickListener2(HomeBannerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		SearchActivity.start(owner.context, false);
	}
}
