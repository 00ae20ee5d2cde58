/*
 * Copies four views from the source into the target activity's fields, then clears them again.
 * inject looks up each view by a numeric id through the Finder and casts it to the field's type;
 * findRequiredView requires the view to be present and uses the quoted field name in its messages.
 * reset sets the same four fields back to null, so the target no longer references those views.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PopularChoiceActivity$$ViewInjector<T extends PopularChoiceActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, 2131427441, "field 'swipeRefreshLayout'"), 2131427441, "field 'swipeRefreshLayout'");
    target.mRecyclerViewPopularChoice = finder.castView((View) finder.findRequiredView(source, 2131427502, "field 'mRecyclerViewPopularChoice'"), 2131427502, "field 'mRecyclerViewPopularChoice'");
    target.loadMore = finder.castView((View) finder.findRequiredView(source, 2131427475, "field 'loadMore'"), 2131427475, "field 'loadMore'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, 2131427510, "field 'toolbar'"), 2131427510, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.mRecyclerViewPopularChoice = null;
    target.loadMore = null;
    target.toolbar = null;
  }
}
