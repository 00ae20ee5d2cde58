/*
 * ButterKnife view injector for the user home detail screen: inject finds the toolbar, stores it
 * on the activity and sends clicks on it to a listener built with this injector and the activity;
 * reset clears the stored toolbar.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class UserHomeDetailActivity$$ViewInjector<T extends UserHomeDetailActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'scrollToTop'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view.setOnClickListener(new UserHomeScrollClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.toolbar = null;
  }
}
