package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

/**
 * Binds the toolbar of TagGridInsActivity; a tap on it scrolls the cards to the top.
 */
public class TagGridInsActivity$$ViewInjector<T extends TagGridInsActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'scrollToTop'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view.setOnClickListener(new ScrollToTopClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.toolbar = null;
  }
}
