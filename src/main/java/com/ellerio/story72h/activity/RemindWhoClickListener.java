/*
 * Butter Knife binding that forwards debounced clicks on its bound view to the activity's
 * no-argument onClick.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindWhoClickListener extends DebouncingOnClickListener {
  final RemindWhoActivity$$ViewInjector injector;
  final RemindWhoActivity target;

  RemindWhoClickListener(RemindWhoActivity$$ViewInjector injector, RemindWhoActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick();
  }
}
