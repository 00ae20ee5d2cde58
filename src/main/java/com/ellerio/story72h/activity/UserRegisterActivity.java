/*
 * Registration screen that checks an email and a password typed twice, then submits the email with
 * a digest of the password. onCreate injects the views and attaches click listeners to the toolbar
 * navigation and the OK button. submit runs the checks in order and stops at the first failure
 * with a toast, and doRegister locks the form before calling the register engine with a result
 * callback.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;

/**
 * 用户注册界面
 * <p/>
 * 注册时用E-mail地址
 */
public class UserRegisterActivity extends BaseActivity {
  @InjectView(R.id.editText_email) public EditText mEmailEditText;
  @InjectView(R.id.editText_password) public EditText mPasswordEditText;
  @InjectView(R.id.editText_confirm_password) public EditText mConfirmPasswordEditText;
  @InjectView(R.id.button_okBtn) public Button mOkButton;

  public static final String EMAIL_PATTERN = "\\b" +
      "(^['_A-Za-z0-9-]+" +
      "(\\.['_A-Za-z0-9-]+)*" +
      "@([A-Za-z0-9-])+" +
      "(\\.[A-Za-z0-9-]+)*" +
      "((\\.[A-Za-z0-9]{2,})|" +
      "(\\.[A-Za-z0-9]{2,}\\.[A-Za-z0-9]{2,}))$)" +
      "\\b";
  /**
   * Any printable ASCII character from space to tilde counts, spaces included; abc12 (5
   * characters) fails, abc123 passes, and any non-ASCII character fails.
   */
  public static final String PASSWORD_PATTERN = "^[ -~]{6,32}$"; /* 6~32个字母/数字/特殊字符 */

  @EngineInject(UserRegisterEngine.class) private UserRegisterEngine registerEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_register);
    ButterKnife.inject(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle("新手注册");
    toolbar.setNavigationOnClickListener(new RegisterBackListener(this));
    bindOkButton();
  }

  /**
   * 绑定点击事件
   */
  private void bindOkButton() {
    RegisterOkClickListener okClickListener = new RegisterOkClickListener(this);
    mOkButton.setOnClickListener(okClickListener);
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, UserRegisterActivity.class);
    // A context that isn't an Activity has no task to start into, so Android needs
    // FLAG_ACTIVITY_NEW_TASK there.
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * 提交注册信息
   */
  final void submit() {
    // validate data.
    String email = mEmailEditText.getText().toString().trim();
    // Passwords are not trimmed, so leading or trailing spaces count toward the length and must
    // appear in the confirmation too.
    String password = mPasswordEditText.getText().toString();
    String confirmPassword = mConfirmPasswordEditText.getText().toString();

    // Check for a valid email address.
    if (email.length() == 0) {
      Toast.makeText(UserRegisterActivity.this, "邮箱地址必填", Toast.LENGTH_SHORT).show();
      // After trimming, the field may still hold only spaces, so it is emptied.
      mEmailEditText.setText("");
      return;
    } else if (!email.matches(EMAIL_PATTERN)) {
      Toast.makeText(UserRegisterActivity.this, "邮箱地址格式错误", Toast.LENGTH_SHORT).show();
      return;
    }

    // Check for a valid password.
    if (password.length() == 0) {
      Toast.makeText(UserRegisterActivity.this, "密码必填", Toast.LENGTH_SHORT).show();
      return;
    } else if (!password.matches(PASSWORD_PATTERN)) {
      Toast.makeText(UserRegisterActivity.this, "密码必须是6~32个字母/数字/英文符号", Toast.LENGTH_SHORT).show();
      return;
    }

    // Check for a valid confirm password.
    if (confirmPassword.length() == 0) {
      Toast.makeText(UserRegisterActivity.this, "确认密码必填", Toast.LENGTH_SHORT).show();
      return;
    } else if (!confirmPassword.equals(password)) {
      Toast.makeText(UserRegisterActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
      return;
    }

    // do register
    doRegister(email, DigestUtils.digest3(password, DigestAlgorithm.SHA_256));
  }

  /**
   * Receives the SHA-256 digest from submit, not the typed password, and hands that same digest to
   * the callback.
   */
  private void doRegister(String email, String password) {
    // disable all components.
    mEmailEditText.setEnabled(false);
    mPasswordEditText.setEnabled(false);
    mConfirmPasswordEditText.setEnabled(false);
    // Nothing in this class turns these back on, so the form stays locked against a second
    // submission once the request is sent.
    mOkButton.setEnabled(false);

    // register
    registerEngine.registerUser(email, password, new RegisterResultCallback(this, email, password));
  }

  @Override
  public void onBackPressed() {
    // Back always starts StartActivity and finishes this screen, instead of returning to whatever
    // launched registration.
    startActivity(new Intent(this, StartActivity.class));
    finish();
  }
}
