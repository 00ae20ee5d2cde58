/*
 * Binds WorldFragment's list field to the view with the given ID in source through ButterKnife,
 * failing if it is missing; reset clears the field.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import butterknife.ButterKnife;

// Code Generate file
public class WorldFragment$$ViewInjector<T extends WorldFragment> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view;
    view = (View) finder.findRequiredView(source, 2131427591, "field 'list'");
    target.list = finder.castView(view, 2131427591, "field 'list'");
  }

  @Override
  public void reset(T target)
  {
    target.list = null;
  }
}
