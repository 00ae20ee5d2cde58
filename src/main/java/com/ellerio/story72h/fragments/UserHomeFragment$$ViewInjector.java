/*
 * ButterKnife binding for UserHomeFragment: inject finds the view with the given resource id in
 * source, requires it to exist and casts it into mList, and reset clears that field.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.view.SuperRecyclerView;

public class UserHomeFragment$$ViewInjector<T extends UserHomeFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427582, "field 'mList'");
    target.mList = finder.castView(view, 2131427582, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mList = null;
  }
}
