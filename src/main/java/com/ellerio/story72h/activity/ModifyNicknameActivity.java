/*
 * Lets the user edit their nickname. The current name arrives as an intent extra and fills the
 * text field, the delete control empties the field, and save stores the trimmed text in the
 * current session and finishes with a custom result code. The toolbar's Up button returns that
 * same result code before going back.
 */
package com.ellerio.story72h.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.session.CurrentSession;

/**
 * 修改昵称界面
 */
public class ModifyNicknameActivity extends BaseActivity {
    public static final String EXTRA_NICK_NAME = "nickName";
    /**
     * RESULT_FIRST_USER is the first result code the platform leaves for apps, so callers can tell
     * this result apart from RESULT_OK and RESULT_CANCELED.
     */
    private static final int RESULT_SAVED = RESULT_FIRST_USER;

    @InjectView(R.id.et_modify_nickname) EditText modifyNickName;
    @InjectView(R.id.tv_modify_nickname_save) TextView mSaveNickName;
    @InjectView(R.id.toolbar) Toolbar toolbar;

    private String originalNickName;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.inject(this);
        initToolbar();

        originalNickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        modifyNickName.setText(TextUtils.isEmpty(originalNickName) ? "" : originalNickName);
        // Places the cursor after the prefilled text. With a null extra the field is set to an
        // empty string and no selection is made.
        if (originalNickName != null)
            modifyNickName.setSelection(modifyNickName.getText().toString().length());

        initTextWatcher();
    }

    private void initTextWatcher() {
        modifyNickName.addTextChangedListener(new NicknameTextWatcher(this));
    }

    @OnClick({R.id.tv_modify_nickname_save, R.id.iv_modify_nickname_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_modify_nickname_delete:
                modifyNickName.setText("");
                break;

            case R.id.tv_modify_nickname_save:
                // 如果用户没有做任何修改就点击的Save按钮，也将呼唤setResult方法的
                String text = modifyNickName.getText().toString().trim();
                // A blank or whitespace-only entry such as "  " trims to empty and is ignored, so
                // nothing is stored and the screen stays open.
                if (!TextUtils.isEmpty(text)) {
                    CurrentSession.getInstance().setUserName(text);
                    setResult(RESULT_SAVED);
                    finish();
                }
                break;
        }
    }

    private void initToolbar() {
        toolbar.setTitle("修改昵称");
        setSupportActionBar(toolbar);
        // Show the Up button in the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up reports the same result code as a save, whether or not a name was stored.
            setResult(RESULT_SAVED);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
