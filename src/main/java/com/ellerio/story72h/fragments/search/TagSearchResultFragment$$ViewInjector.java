/*
 * Binds the three views of TagSearchResultFragment's result layout to its fields by id, and clears
 * them again. inject must run on the inflated view before any of these fields is used; reset sets
 * all three back to null.
 */
package com.ellerio.story72h.fragments.search;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ellerio.story72h.R;

public class TagSearchResultFragment$$ViewInjector<T extends TagSearchResultFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here with a message naming
   * the field instead of leaving it null.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Field 'mResultListView'
    view = finder.findRequiredView(source, R.id.search_result_list, "field 'mResultListView'");
    target.mResultListView = (ListView) finder.castView(view, R.id.search_result_list, "field 'mResultListView'");

    // Field 'mNoResultTextView'
    view = finder.findRequiredView(source, R.id.search_no_result, "field 'mNoResultTextView'");
    target.mNoResultTextView = (TextView) finder.castView(view, R.id.search_no_result, "field 'mNoResultTextView'");

    // Field 'mSearchingTextView'
    view = finder.findRequiredView(source, R.id.search_in_progress, "field 'mSearchingTextView'");
    target.mSearchingTextView = (TextView) finder.castView(view, R.id.search_in_progress, "field 'mSearchingTextView'");
  }

  /**
   * After reset the fragment's view fields are null, so any later use of them needs a fresh
   * inject.
   */
  @Override public void reset(T target) {
    target.mResultListView = null;
    target.mNoResultTextView = null;
    target.mSearchingTextView = null;
  }
}
