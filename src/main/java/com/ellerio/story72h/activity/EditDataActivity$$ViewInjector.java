/*
 * Wires the profile-editing screen's widgets to an activity instance. inject finds five required
 * views in source and stores the avatar image, nickname text and toolbar in the target's fields.
 * It gives the remaining two debouncing click listeners that both call the target's onClick, and
 * reset clears only the three stored fields.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class EditDataActivity$$ViewInjector<T extends com.ellerio.story72h.activity.EditDataActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427460, "field 'circleImageView'");
    target.circleImageView = finder.castView(view, 2131427460, "field 'circleImageView'");
    view = finder.findRequiredView(source, 2131427464, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, 2131427464, "field 'tvNickName'");
    view = finder.findRequiredView(source, 2131427510, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131427510, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131427459, "method 'onClick'");
    // Both rows share one handler, which dispatches on the clicked view's id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427461, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The click listeners stay attached to their views; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.circleImageView = null;
    target.tvNickName = null;
    target.toolbar = null;
  }
}
