/*
 * Binds MessageListActivity's refresh layout and list into their fields and makes the back-to-top
 * view call backTop through BackTopClickListener; reset nulls only the two fields.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

/**
 * Binds the list, its refresh layout and the back-to-top view of MessageListActivity.
 */
public class MessageListActivity$$ViewInjector<T extends MessageListActivity> implements Injector<T> {
  /**
   * Runs from ButterKnife.inject in MessageListActivity.onCreate, before the list and refresh
   * layout are used there.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.back_top, "method 'backTop'");
    view.setOnClickListener(new BackTopClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
