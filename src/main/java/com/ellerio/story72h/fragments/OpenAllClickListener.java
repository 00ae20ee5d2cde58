/*
 * Opens LookAtAllActivity from the owner adapter's context on click; the clicked view itself is
 * not used.
 */
package com.ellerio.story72h.fragments;

import android.content.Intent;
import android.view.View;

import com.ellerio.story72h.activity.LookAtAllActivity;

/**
 * 点击视图，跳转到查看全部页面的监听器
 */
class OpenAllClickListener implements View.OnClickListener
{
  final HomeFeedAdapter owner;

  OpenAllClickListener(HomeFeedAdapter owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(owner.context, LookAtAllActivity.class);
    owner.context.startActivity(intent);
  }
}
