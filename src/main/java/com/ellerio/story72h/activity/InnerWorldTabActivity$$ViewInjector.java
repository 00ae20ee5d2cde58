/*
 * Attaches InnerWorldTabActivity's seven view fields to views in a layout. inject finds each view
 * by its integer id in the given source, casts it to the field's declared type and assigns it.
 * reset sets the same seven fields back to null.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;

public class InnerWorldTabActivity$$ViewInjector<T extends InnerWorldTabActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps. findRequiredView fails if the id is absent from the source, and
   * castView fails if the found view is not of the field's type. The quoted field name only labels
   * those failures.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427441, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131427441, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131427509, "field 'recyclerView_recommended_attention'");
    target.recyclerView_recommended_attention = finder.castView(view, 2131427509, "field 'recyclerView_recommended_attention'");
    view = finder.findRequiredView(source, 2131427506, "field 'mRecommendedAttentionTitle'");
    target.mRecommendedAttentionTitle = finder.castView(view, 2131427506, "field 'mRecommendedAttentionTitle'");
    view = finder.findRequiredView(source, 2131427475, "field 'mPbLoadMore'");
    target.mPbLoadMore = finder.castView(view, 2131427475, "field 'mPbLoadMore'");
    view = finder.findRequiredView(source, 2131427504, "field 'mLineraLayoutTitleTob'");
    target.mLineraLayoutTitleTob = finder.castView(view, 2131427504, "field 'mLineraLayoutTitleTob'");
    view = finder.findRequiredView(source, 2131427510, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131427510, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131427508, "field 'mScrollBg'");
    target.mScrollBg = finder.castView(view, 2131427508, "field 'mScrollBg'");
  }

  /**
   * Must null exactly the fields inject sets, so the target keeps no view references after reset.
   */
  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView_recommended_attention = null;
    target.mRecommendedAttentionTitle = null;
    target.mPbLoadMore = null;
    target.mLineraLayoutTitleTob = null;
    target.toolbar = null;
    target.mScrollBg = null;
  }
}
