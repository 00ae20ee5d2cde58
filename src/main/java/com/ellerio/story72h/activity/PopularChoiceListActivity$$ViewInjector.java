/*
 * Binds three views of a PopularChoiceListActivity. inject looks up each required view by its id
 * in source and casts it into the matching field, and reset sets those same fields back to null.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

// Generated code from Butter Knife. Do not modify!
public class PopularChoiceListActivity$$ViewInjector<T extends PopularChoiceListActivity> implements Injector<T> {
  /**
   * Each lookup passes a field description, which the finder can use in its error message when a
   * required view is absent.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerViewPopularChoice, "field 'mRecyclerViewPopularChoice'");
    target.mRecyclerViewPopularChoice = finder.castView(view, R.id.mRecyclerViewPopularChoice, "field 'mRecyclerViewPopularChoice'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Drops the view references so the target no longer holds them after unbinding.
   */
  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.mRecyclerViewPopularChoice = null;
    target.toolbar = null;
  }
}
