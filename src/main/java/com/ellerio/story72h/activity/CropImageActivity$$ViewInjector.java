/*
 * Wires the crop screen's widgets to an activity instance. inject finds four required views in
 * source and stores two of them in the target's clip-layout and title fields. It gives the other
 * two debouncing click listeners that both call the target's onClickEvent, and reset clears the
 * two stored fields.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class CropImageActivity$$ViewInjector<T extends com.ellerio.story72h.activity.CropImageActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427454, "field 'mClipImageLayout'");
    target.mClipImageLayout = finder.castView(view, 2131427454, "field 'mClipImageLayout'");
    view = finder.findRequiredView(source, 2131427455, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, 2131427455, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, 2131427456, "method 'onClickEvent'");
    // Both listeners forward to the same method, so the target must tell the buttons apart by the
    // clicked view's id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickEvent(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427457, "method 'onClickEvent'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickEvent(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mClipImageLayout = null;
    target.mTitleTextView = null;
  }
}
