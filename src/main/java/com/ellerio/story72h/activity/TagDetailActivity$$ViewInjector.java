/*
 * Binds TagDetailActivity's tag-name and join views into its fields and forwards clicks to it.
 * Tapping the tag name calls scrollToTop, the join view calls joinTag and the back icon calls
 * back. All three views are required, so the layout must define each id. reset clears the two
 * fields but leaves the click listeners on the views.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellerio.story72h.R;

/**
 * Code below is generated code from ButterKnife. Do not modify!
 */
public class TagDetailActivity$$ViewInjector<T extends TagDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName' and method 'scrollToTop'");
    target.tvTagName = finder.castView(view, R.id.tv_tag_name, "field 'tvTagName'");
    // The view found for the field also receives the listener, so one lookup serves both bindings.
    // doClick ignores the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.scrollToTop();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_join_tag, "field 'tvJoinTag' and method 'joinTag'");
    target.tvJoinTag = finder.castView(view, R.id.tv_join_tag, "field 'tvJoinTag'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.joinTag();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTagName = null;
    target.tvJoinTag = null;
  }
}
