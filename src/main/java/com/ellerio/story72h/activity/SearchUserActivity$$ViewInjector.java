/*
 * Binds the search box and cancel text of a SearchUserActivity by numeric id; findRequiredView
 * fails if either is missing, and reset nulls both fields.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class SearchUserActivity$$ViewInjector<T extends SearchUserActivity> implements ButterKnife.Injector<T> {
	@Override @SuppressWarnings("unchecked")
	public void inject(Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131427516, "field 'mContentEditText'");
		target.mContentEditText = finder.castView(view, 2131427516, "field 'mContentEditText'");
		view = finder.findRequiredView(source, 2131427517, "field 'mCancelTextView'");
		target.mCancelTextView = finder.castView(view, 2131427517, "field 'mCancelTextView'");
	}

	@Override public void reset(T target) {
		target.mContentEditText = null;
		target.mCancelTextView = null;
	}
}
