/*
 * Connects TagCardDetailActivity to its layout. inject finds the two title text views and stores
 * them in the activity's fields, then attaches click listeners that forward taps on the join
 * button, the title bar and the back icon to the matching activity methods. reset clears only the
 * two view fields and leaves the click listeners on the views.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ellerio.story72h.R;

/**
 * Code below is generated code from ButterKnife. Do not modify!
 */
public class TagCardDetailActivity$$ViewInjector<T extends TagCardDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so the layout must
    // contain every id used here. The quoted text names the member in that failure message.
    view = finder.findRequiredView(source, R.id.tv_tag_type, "field 'tvTagType'");
    target.tvTagType = finder.castView(view, R.id.tv_tag_type, "field 'tvTagType'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top_title, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.tv_join, "method 'toTackePicture'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, and doClick ignores the clicked
    // view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toTackePicture();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title, "method 'scrollToTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.scrollToTop();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ivBackClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTagType = null;
    target.tvTop = null;
  }
}
