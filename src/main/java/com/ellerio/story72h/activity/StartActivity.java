package com.ellerio.story72h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerio.story72h.AppInitializer;
import com.ellerio.story72h.AppPermissionRequester;
import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.util.HttpClientUtils;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.MainThreadHandler;

/**
 * 启动页: logo动画后显示登录面板; 已登录时自动登录后进入首页.
 */
public class StartActivity extends BaseActivity {

    public static final String EXTRA_OPEN_FILE_DETAIL = "extra_open_file_detail";

    static final int REQUEST_WX_LOGIN = 1;
    static final int REQUEST_USER_AGREEMENT = 2;

    /** 自动登录的超时时间 */
    static final int LOGIN_TIMEOUT = 5 * 1000;

    ImageView mFirstReleaseLogoImageView;
    ViewGroup mControlViewGroup;
    View mWxLoginView;
    View mCasualStrollView;
    TextView mUserProtocolTextView;
    CheckBox mAccessProtocolCheckBox;

    /** 外部链接要打开的文件id, 没有时为null */
    Long openType;

    @EngineInject(LoginEngine.class)
    private LoginEngine loginEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        AppInitializer.prepareOnFirstActivity(this);
        AppPermissionRequester.requestPermissions(this);

        if (getIntent().hasExtra(EXTRA_OPEN_FILE_DETAIL)) {
            openType = getIntent().getLongExtra(EXTRA_OPEN_FILE_DETAIL, 0);
        }

        mFirstReleaseLogoImageView = (ImageView) findViewById(R.id.iv_first_release_logo);
        mControlViewGroup = (ViewGroup) findViewById(R.id.vg_control);
        mWxLoginView = findViewById(R.id.start_wx_login_view);
        mCasualStrollView = findViewById(R.id.start_casual_stroll_view);
        mUserProtocolTextView = (TextView) findViewById(R.id.start_user_protocol_view);
        mAccessProtocolCheckBox = (CheckBox) findViewById(R.id.cb_access_protocol);

        StartClickListener clickListener = new StartClickListener(this);
        mWxLoginView.setOnClickListener(clickListener);
        mCasualStrollView.setOnClickListener(clickListener);
        mUserProtocolTextView.setOnClickListener(clickListener);
        findViewById(R.id.start_user_register_view).setOnClickListener(clickListener);
        findViewById(R.id.start_registered_user_login_view).setOnClickListener(clickListener);
        // 动画结束前不可点击
        mWxLoginView.setClickable(false);
        mCasualStrollView.setClickable(false);
        mUserProtocolTextView.setClickable(false);

        StartLoginCheckedListener checkedListener = new StartLoginCheckedListener(this);
        mAccessProtocolCheckBox.setOnCheckedChangeListener(checkedListener);
        checkedListener.onCheckedChanged(mAccessProtocolCheckBox, mAccessProtocolCheckBox.isChecked());

        if (CurrentSession.getInstance().isLoggedIn()) {
            // 自动登录
            HttpClientUtils.getDefaultClient().setTimeout(LOGIN_TIMEOUT);
            BaseEngine.EngineHandler handler = loginEngine.login(new StartLoginResultCallback(this, System.currentTimeMillis()));
            MainThreadHandler.postDelayed(new StartTimeoutRunnable(this, handler), LOGIN_TIMEOUT);
        } else {
            Animation logoAnim = new AlphaAnimation(0f, 1f);
            logoAnim.setDuration(1000);
            logoAnim.setAnimationListener(new StartLogoAnimationListener(this));
            mFirstReleaseLogoImageView.startAnimation(logoAnim);
        }
    }

    /**
     * 显示登录面板
     */
    void showControlPanel() {
        Animation controlAnim = new AlphaAnimation(0f, 1f);
        controlAnim.setDuration(500);
        controlAnim.setAnimationListener(new StartControlAnimationListener(this));
        MainThreadHandler.post(new StartShowControlRunnable(this, controlAnim));
    }

    void loginWithWx() {
        WxAndStory72hLoginActivity.startForResult(this, REQUEST_WX_LOGIN);
    }

    /**
     * 进入首页, 转交要打开的文件
     */
    void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        if (openType != null) {
            intent.putExtra(EXTRA_OPEN_FILE_DETAIL, openType.longValue());
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_WX_LOGIN) {
            goHome();
        } else if (requestCode == REQUEST_USER_AGREEMENT) {
            mAccessProtocolCheckBox.setChecked(true);
        }
    }
}
