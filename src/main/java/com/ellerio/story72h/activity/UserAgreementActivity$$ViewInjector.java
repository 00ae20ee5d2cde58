/*
 * ButterKnife view injector for the user agreement screen: inject finds the web view and the
 * confirm button in the given source, stores the web view on the activity and gives the button a
 * click listener built with this injector and the activity; reset clears the stored web view.
 */
package com.ellerio.story72h.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class UserAgreementActivity$$ViewInjector<T extends UserAgreementActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView_userAgreement, "field 'webViewUserAgreement'");
    target.webViewUserAgreement = finder.castView(view, R.id.webView_userAgreement, "field 'webViewUserAgreement'");
    view = finder.findRequiredView(source, R.id.btn_user_agreement_ok, "method 'onClick'");
    view.setOnClickListener(new UserAgreementClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.webViewUserAgreement = null;
  }
}
