/*
 * Binds FeedbackActivity's back view, title bar and web view from the given source, casting only
 * the web view; a missing id fails with the quoted field name, and reset nulls all three.
 */
package com.ellerio.story72h.activity;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ellerio.story72h.R;

public class FeedbackActivity$$ViewInjector<T extends FeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    target.mBackView = finder.findRequiredView(source, R.id.feedback_back_iv, "field 'mBackView'");
    target.mTopView = finder.findRequiredView(source, R.id.feedback_title_ll, "field 'mTopView'");
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.feedback_webview, "field 'mWebView'"), R.id.feedback_webview, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mBackView = null;
    target.mTopView = null;
    target.mWebView = null;
  }
}
