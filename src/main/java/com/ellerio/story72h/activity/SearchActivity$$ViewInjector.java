/*
 * Binds the search box, cancel text, tab pointer and result pager of a SearchActivity by numeric
 * id; reset clears the same four fields.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements ButterKnife.Injector<T> {
	@Override @SuppressWarnings("unchecked")
	public void inject(Finder finder, T target, Object source) {
		View view;
		// findRequiredView fails when a view is absent, so the layout set before inject must
		// contain all four ids. castView converts each view to its field's declared type.
		view = finder.findRequiredView(source, 2131427516, "field 'mContentEditText'");
		target.mContentEditText = finder.castView(view, 2131427516, "field 'mContentEditText'");
		view = finder.findRequiredView(source, 2131427517, "field 'mCancelTextView'");
		target.mCancelTextView = finder.castView(view, 2131427517, "field 'mCancelTextView'");
		view = finder.findRequiredView(source, 2131427518, "field 'mNavigateViewPagerPointer'");
		target.mNavigateViewPagerPointer = finder.castView(view, 2131427518, "field 'mNavigateViewPagerPointer'");
		view = finder.findRequiredView(source, 2131427519, "field 'mResultViewPager'");
		target.mResultViewPager = finder.castView(view, 2131427519, "field 'mResultViewPager'");
	}

	@Override public void reset(T target) {
		target.mContentEditText = null;
		target.mCancelTextView = null;
		target.mNavigateViewPagerPointer = null;
		target.mResultViewPager = null;
	}
}
