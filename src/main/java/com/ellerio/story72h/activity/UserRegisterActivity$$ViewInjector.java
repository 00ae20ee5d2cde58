/*
 * ButterKnife view injector for the registration screen: inject looks up the email, password and
 * confirm-password fields and the OK button by id in the given source and stores each on the
 * activity, and reset sets all four back to null. Every lookup uses findRequiredView, so a layout
 * missing any of these ids fails injection with the quoted field name in the message.
 */
package com.ellerio.story72h.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class UserRegisterActivity$$ViewInjector<T extends UserRegisterActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editText_email, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.editText_email, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.editText_password, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.editText_password, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.editText_confirm_password, "field 'mConfirmPasswordEditText'");
    target.mConfirmPasswordEditText = finder.castView(view, R.id.editText_confirm_password, "field 'mConfirmPasswordEditText'");
    view = finder.findRequiredView(source, R.id.button_okBtn, "field 'mOkButton'");
    target.mOkButton = finder.castView(view, R.id.button_okBtn, "field 'mOkButton'");
  }

  @Override public void reset(T target) {
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mConfirmPasswordEditText = null;
    target.mOkButton = null;
  }
}
