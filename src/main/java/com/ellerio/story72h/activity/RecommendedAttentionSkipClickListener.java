/*
 * Butter Knife binding that forwards debounced clicks on its bound view to the activity's
 * onClickJumpOver.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendedAttentionSkipClickListener extends DebouncingOnClickListener {
  final RecommendedAttentionActivity$$ViewInjector injector;
  final RecommendedAttentionActivity target;

  RecommendedAttentionSkipClickListener(RecommendedAttentionActivity$$ViewInjector injector, RecommendedAttentionActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClickJumpOver();
  }
}
