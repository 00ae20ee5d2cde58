/*
 * Binds the activity's toolbar and recycler view fields to views found through the finder, failing
 * if either view is absent, and clears both fields on reset.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;

public class AttentionActivity$$ViewInjector<T extends AttentionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427510, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131427510, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131427444, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131427444, "field 'recyclerView'");
  }

  /**
   * Undoes inject by setting both fields back to null.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
