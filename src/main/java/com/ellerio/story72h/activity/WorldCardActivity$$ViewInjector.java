/*
 * Attaches click listeners to two required views found in the source through the Finder, and each
 * listener forwards its click to one method of the target activity.
 */
package com.ellerio.story72h.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class WorldCardActivity$$ViewInjector<T extends WorldCardActivity> implements Injector<T> {
  /**
   * Each findRequiredView call is given a label naming the method it wires, and that label is used
   * when the view is missing; reset is empty, so the listeners stay attached.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    ((android.view.View)finder.findRequiredView(source, 2131427462, "method 'ivBackClick'"))
        .setOnClickListener(
          new android.view.View.OnClickListener() {
            @Override public void onClick(
              android.view.View p0
            ) {
              target.ivBackClick();
            }
          });
    ((android.view.View)finder.findRequiredView(source, 2131427463, "method 'scrollToTop'"))
        .setOnClickListener(
          new android.view.View.OnClickListener() {
            @Override public void onClick(
              android.view.View p0
            ) {
              target.scrollToTop();
            }
          });
  }

  @Override public void reset(T target) {
  }
}
