/*
 * Wires AddAttentionActivity's views for ButterKnife. inject finds each required view in the
 * source by numeric id, casts it into the matching target field, and gives one more view a
 * debounced click listener that calls target.onClick(). reset sets the four view fields back to
 * null. findRequiredView stops with the given description text if a view is absent, so the layout
 * has to contain every id used here.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class AddAttentionActivity$$ViewInjector<T extends com.ellerio.story72h.activity.AddAttentionActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427441, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131427441, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131427442, "field 'recyclerView_recommended_attention'");
    target.recyclerView_recommended_attention = finder.castView(view, 2131427442, "field 'recyclerView_recommended_attention'");
    view = finder.findRequiredView(source, 2131427443, "field 'mPbLoadMore'");
    target.mPbLoadMore = finder.castView(view, 2131427443, "field 'mPbLoadMore'");
    view = finder.findRequiredView(source, 2131427510, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131427510, "field 'toolbar'");
    // This clickable view is not kept in a field. Only its listener keeps a reference to target,
    // and reset leaves that listener in place.
    view = finder.findRequiredView(source, 2131427439, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView_recommended_attention = null;
    target.mPbLoadMore = null;
    target.toolbar = null;
  }
}
