/*
 * Screen that shows the user agreement page in a web view and closes when the confirm button is
 * pressed. onCreate inflates the layout, injects views, sets the toolbar title and navigation
 * handler, then configures and loads the web view. Injection has to run before setupWebView, which
 * reads the injected field. Pressing the confirm button sets RESULT_OK before the screen finishes.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_agreement);
    ButterKnife.inject(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle("用户协议");
    toolbar.setNavigationOnClickListener(new CancelClickListener(this));
    setupWebView();
  }

  @InjectView(R.id.webView_userAgreement) WebView webViewUserAgreement;

  private void setupWebView() {
    // Single-column layout with a wide viewport in overview mode fits the page to the screen
    // width.
    webViewUserAgreement.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webViewUserAgreement.getSettings().setUseWideViewPort(true);
    webViewUserAgreement.getSettings().setLoadWithOverviewMode(true);
    // Turns off the web view's saving of passwords entered in the page.
    webViewUserAgreement.getSettings().setSavePassword(false);
    webViewUserAgreement.loadUrl(getString(R.string.url_user_agreement));
  }

  @OnClick(R.id.btn_user_agreement_ok) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_user_agreement_ok:
        setResult(RESULT_OK);
        break;
      default:
        setResult(RESULT_CANCELED);
        break;

    }
    finish();
  }

  public static void start(Activity act) {
    act.startActivity(new Intent(act, UserAgreementActivity.class));
  }
}
