/*
 * Login screen that runs either the app's own login or a WeChat authorization, depending on the
 * current session. onCreate picks the path. wxAuthLogin shows a not-installed dialog when WeChat
 * is unavailable and otherwise requests user info with a callback bound to this activity, while
 * doStory72hLogin starts the app login with its own callback. showErrorDialog offers retry and
 * cancel buttons wired to listeners built with this activity.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.WxAuthEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.LoginPrompts;

/**
 * 集中进行本app和微信的授权登录.
 */

public class WxAndStory72hLoginActivity extends BaseActivity {
  @EngineInject(WxAuthEngine.class) private WxAuthEngine wxAuthEngine;
  @EngineInject(LoginEngine.class) private LoginEngine loginEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wx_and_st_login);

    /* 根据会话状态决定直接进行本app登录，或先发送微信授权请求 */
    if (CurrentSession.getInstance().isUseWxLogin()) {
      doStory72hLogin();
    } else {
      wxAuthLogin();
    }
  }

  /**
   * Launches StartActivity, not this screen.
   */
  public static void startStartActivity(Activity act) {
    act.startActivity(new Intent(act, StartActivity.class));
  }

  public static void start(Activity act) {
    act.startActivity(new Intent(act, WxAndStory72hLoginActivity.class));
  }

  public static void startForResult(Activity act, int requestCode) {
    act.startActivityForResult(new Intent(act, WxAndStory72hLoginActivity.class), requestCode);
  }

  /**
   * 使用微信进行登录.
   */
  private void wxAuthLogin() {
    if (!wxAuthEngine.isAvailable()) {
      LoginPrompts.showWechatNotInstalledDialog(this);
      // No request is made when WeChat is unavailable; the dialog is the only thing shown.
      return;
    }
    wxAuthEngine.requestUserInfo(new WxAuthCallback(this));
  }

  final void doStory72hLogin() {
    loginEngine.login(new Story72hLoginCallback(this));
  }

  void showErrorDialog(String title) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Not cancelable, so the dialog can be left only through its two buttons.
    builder.setCancelable(false);
    builder.setMessage(title);
    builder.setPositiveButton("重试", new RetryClickListener(this));
    builder.setNegativeButton("取消", new CancelClickListener2(this));
    builder.show();
  }
}
