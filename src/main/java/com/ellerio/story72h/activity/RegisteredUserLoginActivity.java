/*
 * Lets a registered user sign in with email and password, either typed in or passed in the launch
 * intent as an email plus an already hashed password, which logs in at once. onCreate binds the
 * views, attaches listener objects to the toolbar and OK button, and prefills from the intent.
 * attemptLogin checks the typed input and hashes the password with SHA-256 before calling login.
 * login writes the credentials into the CurrentSession singleton, disables the inputs and asks
 * LoginEngine to log in with a callback. goHome and clearSavedLogin are package-visible follow-up
 * steps.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;

public class RegisteredUserLoginActivity extends BaseActivity {

    private static final String EXTRA_EMAIL = "extra_email";

    private static final String EXTRA_HASH_PASSWORD = "extra_hash_password";

    @InjectView(R.id.et_email)
    public EditText mEmailEditText;

    @InjectView(R.id.et_password)
    public EditText mPasswordEditText;

    @InjectView(R.id.btn_ok)
    public Button mOkButton;

    private String email;

    @EngineInject(LoginEngine.class)
    private LoginEngine loginEngine;

    /**
     * Opens the login screen and prefills the email only when it is non-null. A non-Activity
     * context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is set for startActivity to work.
     */
    public static void start(Context context, String email) {
        Intent intent = new Intent(context, RegisteredUserLoginActivity.class);
        if (null != email) {
            intent.putExtra(EXTRA_EMAIL, email);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithCredentials(Context context, String email, String hashPassword) {
        Intent intent = new Intent(context, RegisteredUserLoginActivity.class);
        // The hash is attached only together with a non-null email. With a null email neither
        // extra is sent, so onCreate performs no automatic login.
        if (null != email) {
            intent.putExtra(EXTRA_EMAIL, email);
            intent.putExtra(EXTRA_HASH_PASSWORD, hashPassword);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_user_login);
        // Fields must be bound before initOkButton and the prefill below use them.
        ButterKnife.inject(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("用户登录");
        toolbar.setNavigationOnClickListener(new RegisteredUserLoginBackListener(this));

        initOkButton();

        // Auto-login needs both extras to be non-empty. An email alone only fills the field and
        // moves focus to the password box. With the hash, the box shows a fixed mask, since the
        // plain password is unknown, and login receives the hash as it is, without hashing it
        // again.
        email = getIntent().getStringExtra(EXTRA_EMAIL);
        String hashedPassword = getIntent().getStringExtra(EXTRA_HASH_PASSWORD);
        if (!TextUtils.isEmpty(email)) {
            mEmailEditText.setText(email);
            mPasswordEditText.requestFocus();
            if (!TextUtils.isEmpty(hashedPassword)) {
                mPasswordEditText.setText("**********");
                login(email, hashedPassword);
            }
        }
    }

    private void initOkButton() {
        RegisteredUserLoginClickListener okListener = new RegisteredUserLoginClickListener(this);
        mOkButton.setOnClickListener(okListener);
    }

    final void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    final void attemptLogin() {
        // The email is trimmed, but the password is taken as typed, so spaces count toward the
        // password and its hash.
        String email = mEmailEditText.getText().toString().trim();
        String password = mPasswordEditText.getText().toString();
        if (email.length() == 0) {
            Toast.makeText(this, "邮箱地址必填", Toast.LENGTH_SHORT).show();
            // Clearing the field also removes whitespace-only input that trimmed to empty.
            mEmailEditText.setText("");
            return;
        }
        if (password.length() == 0) {
            Toast.makeText(this, "密码必填", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the digest, not the typed password, reaches login and the session.
        String hashedPassword = DigestUtils.digest3(password, DigestAlgorithm.SHA_256);
        login(email, hashedPassword);
    }

    private void login(String email, String hashedPassword) {
        // The session flag, email and password hash are set before the engine call. The hash goes
        // in through setAccountName.
        CurrentSession.getInstance().setRegisteredUserLogin(true);
        CurrentSession.getInstance().setRegisteredUsername(email);
        CurrentSession.getInstance().setAccountName(hashedPassword);

        // The inputs and button are disabled while the request runs, so the form cannot be
        // submitted again. No method in this class enables them again.
        mEmailEditText.setEnabled(false);
        mPasswordEditText.setEnabled(false);
        mOkButton.setEnabled(false);

        loginEngine.login(new RegisteredUserLoginCallback(this));
    }

    /**
     * Undoes the saved credentials that login stored: it drops the registered flag and the stored
     * hash and empties the password box, but keeps the stored username.
     */
    final void clearSavedLogin() {
        CurrentSession.getInstance().setRegisteredUserLogin(false);
        CurrentSession.getInstance().setAccountName(null);
        mPasswordEditText.setText("");
    }

    @Override
    public void onBackPressed() {
        // Back always goes to StartActivity and finishes this screen, instead of returning to
        // whatever screen launched it.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
