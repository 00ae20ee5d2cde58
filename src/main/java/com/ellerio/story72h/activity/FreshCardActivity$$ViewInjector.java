/*
 * Wires clicks on FreshCardActivity's back icon and title to ivBackClick and scrollToTop through a
 * debouncing listener, which drops repeat clicks that arrive before it re-enables itself.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ellerio.story72h.R;

public class FreshCardActivity$$ViewInjector<T extends FreshCardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_detail_iv_back, "method 'ivBackClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ivBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.card_detail_iv_title, "method 'scrollToTop'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.scrollToTop();
        }
      });
  }

  /**
   * Empty because no fields are bound; the listeners stay on the views.
   */
  @Override public void reset(T target) {
  }
}
