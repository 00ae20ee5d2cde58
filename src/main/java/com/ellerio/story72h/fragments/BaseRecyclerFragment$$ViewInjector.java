/*
 * Binds views from the source to BaseRecyclerFragment fields: mList is required, while the two
 * network-error views are optional and may stay null. Clicks on the first error view go through a
 * debouncing listener to target.onClick, and the listener is attached only when that view exists.
 * reset nulls all three fields again.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class BaseRecyclerFragment$$ViewInjector<T extends BaseRecyclerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427591, "field 'mList'");
    target.mList = finder.castView(view, 2131427591, "field 'mList'");
    view = finder.findOptionalView(source, 2131427634, null);
    target.tvNetworkError = finder.castView(view, 2131427634, "field 'tvNetworkError'");
    if (view != null) {
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    }
    view = finder.findOptionalView(source, 2131427635, null);
    target.tvNetworkError2 = finder.castView(view, 2131427635, "field 'tvNetworkError2'");
  }

  @Override public void reset(T target) {
    target.mList = null;
    target.tvNetworkError = null;
    target.tvNetworkError2 = null;
  }
}
