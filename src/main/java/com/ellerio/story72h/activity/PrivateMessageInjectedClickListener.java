/*
 * Butter Knife click binding that forwards debounced clicks (rapid repeats are ignored) to the
 * activity's onClick, passing the clicked view.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateMessageInjectedClickListener extends DebouncingOnClickListener {
  final PrivateMessageActivity$$ViewInjector injector;
  final PrivateMessageActivity target;

  PrivateMessageInjectedClickListener(PrivateMessageActivity$$ViewInjector injector, PrivateMessageActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
