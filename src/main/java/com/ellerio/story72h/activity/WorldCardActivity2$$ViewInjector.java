/*
 * ButterKnife view injector for WorldCardActivity2: inject finds the required toolbar in the
 * source and stores it on the activity, and reset clears it again.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class WorldCardActivity2$$ViewInjector<T extends WorldCardActivity2> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
  }
}
