/*
 * Attaches LookAtAllActivity's four view fields (refresh layout, list, load-more bar and toolbar).
 * It finds each required view by id in the source and casts it to the field's type; reset clears
 * all four back to null.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;

public class LookAtAllActivity$$ViewInjector<T extends LookAtAllActivity> implements ButterKnife.Injector<T> {
  /**
   * A missing id or a view of the wrong type makes the matching find or cast call fail, labelled
   * with the quoted field name.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427441, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131427441, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131427474, "field 'mHotLabelsLists'");
    target.mHotLabelsLists = finder.castView(view, 2131427474, "field 'mHotLabelsLists'");
    view = finder.findRequiredView(source, 2131427475, "field 'loadMore'");
    target.loadMore = finder.castView(view, 2131427475, "field 'loadMore'");
    view = finder.findRequiredView(source, 2131427510, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131427510, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.mHotLabelsLists = null;
    target.loadMore = null;
    target.toolbar = null;
  }
}
