/*
 * Binds the recommended-follow screen's refresh layout, list, toolbar and loading bar to the
 * activity's fields, following ButterKnife's Injector contract. inject looks up each id in source;
 * findRequiredView fails when an id is missing, and castView stores the view in its matching
 * field. Clicks on the skip control call onClickJumpOver, and clicks on the confirm button call
 * onClickSure; neither method receives the clicked view. reset clears the four view fields but
 * leaves both click listeners on their views.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class RecommendedAttentionActivity$$ViewInjector<T extends com.ellerio.story72h.activity.RecommendedAttentionActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sr_recommended_attention, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.sr_recommended_attention, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_recommended_attention, "field 'recyclerView_recommended_attention'");
    target.recyclerView_recommended_attention = finder.castView(view, R.id.rv_recommended_attention, "field 'recyclerView_recommended_attention'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pb_recommended_attention_loadmore, "field 'loadMore'");
    target.loadMore = finder.castView(view, R.id.pb_recommended_attention_loadmore, "field 'loadMore'");
    // The skip control and the confirm button are looked up only to attach listeners, so neither
    // gets a field and reset does not touch them.
    view = finder.findRequiredView(source, R.id.tv_recommended_attention_skip, "method 'onClickJumpOver'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onClickJumpOver();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recommended_attention_sure, "method 'onClickSure'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onClickSure();
      }
    });
  }

  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView_recommended_attention = null;
    target.toolbar = null;
    target.loadMore = null;
  }
}
