/*
 * Opens the search screen through SearchActivity.start with the owner adapter's context on each
 * click.
 */
package com.ellerio.story72h.fragments;

import android.view.View;

import com.ellerio.story72h.activity.SearchActivity;

/**
 * 点击搜索视图监听器
 */
class SearchClickListener implements View.OnClickListener
{
  final HomeFeedAdapter owner;

  SearchClickListener(HomeFeedAdapter owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    SearchActivity.start(owner.context, false);
  }
}
