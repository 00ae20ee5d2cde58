/*
 * Binds a StoryDetailsNoContentFragment's grid and swipe-refresh fields to views looked up by ID
 * in the given source, through ButterKnife's Injector interface. findRequiredView fails when a
 * view is missing, and reset sets both fields back to null.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import butterknife.ButterKnife;

// Code Generate file
public class StoryDetailsNoContentFragment$$ViewInjector<T extends StoryDetailsNoContentFragment> implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view;
    view = (View) finder.findRequiredView(source, 2131427753, "field 'gridView'");
    target.gridView = finder.castView(view, 2131427753, "field 'gridView'");
    view = (View) finder.findRequiredView(source, 2131427441, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131427441, "field 'swipeRefreshLayout'");
  }

  @Override
  public void reset(T target)
  {
    target.gridView = null;
    target.swipeRefreshLayout = null;
  }
}
