/*
 * Butter Knife binding that forwards debounced clicks on its bound view to the activity's
 * onClickSure.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendedAttentionSureClickListener extends DebouncingOnClickListener {
  final RecommendedAttentionActivity$$ViewInjector injector;
  final RecommendedAttentionActivity target;

  RecommendedAttentionSureClickListener(RecommendedAttentionActivity$$ViewInjector injector, RecommendedAttentionActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClickSure();
  }
}
