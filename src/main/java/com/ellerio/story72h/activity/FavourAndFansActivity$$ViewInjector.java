/*
 * Binds an activity's list, refresh layout, empty-state text and toolbar: inject looks up each
 * view in source by id, casts it to the field's type and stores it on target, and reset sets the
 * same four fields back to null.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class FavourAndFansActivity$$ViewInjector<T extends com.ellerio.story72h.activity.FavourAndFansActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // string names the field in that failure.
    view = finder.findRequiredView(source, 2131427465, "field 'mFavourFans'");
    target.mFavourFans = finder.castView(view, 2131427465, "field 'mFavourFans'");
    view = finder.findRequiredView(source, 2131427441, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131427441, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131427466, "field 'mNoContent'");
    target.mNoContent = finder.castView(view, 2131427466, "field 'mNoContent'");
    view = finder.findRequiredView(source, 2131427510, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131427510, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.mFavourFans = null;
    target.swipeRefreshLayout = null;
    target.mNoContent = null;
    target.toolbar = null;
  }
}
