/*
 * Shows and edits the current user's profile, reading the avatar and nickname from CurrentSession
 * on create and again when a started screen returns. Tapping the avatar row opens a photo menu
 * whose choice goes to pickerListener. Tapping the name row starts ModifyNicknameActivity for a
 * result, and a returned RESULT_NICKNAME_CHANGED refreshes the name and posts it through
 * settingsEngine. Leaving by the back key or the home button sets RESULT_OK for the caller.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.net.UserSettings;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.ShareDialogs;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.PostUserSettingsEngine;
import com.ellerio.story72h.view.CircleImageView;
import com.ellerio.story72h.view.dialog.ListPickDialogListener;

public class EditDataActivity extends BaseActivity {

    private static final int REQUEST_CODE_NICKNAME = 1;
    /**
     * RESULT_FIRST_USER differs from RESULT_OK, so a nickname change does not also trigger the
     * avatar reload in onActivityResult.
     */
    private static final int RESULT_NICKNAME_CHANGED = RESULT_FIRST_USER;
    private static final long REFRESH_INTERVAL_MS = DateUtils.MINUTE_IN_MILLIS * 10;

    public static final String NICK_NAME = "nickName";

    @InjectView(R.id.iv_edit_data_icon)
    CircleImageView circleImageView;

    @InjectView(R.id.tv_edit_data_name)
    TextView tvNickName;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @EngineInject(PostUserSettingsEngine.class)
    private PostUserSettingsEngine settingsEngine;

    ListPickDialogListener pickerListener = new EditDataAvatarPickListener(this);

    /**
     * While true, submitNickname ignores further calls, so a second nickname post is not started.
     */
    boolean submitting = false;

    Runnable resetSubmitting = new EditDataLoadRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_edit_data_detail);
        ButterKnife.inject(this);

        initToolbar();
        ImageLoadHelper.getInstance().displayDefault(CurrentSession.getInstance().getUserIcon(), circleImageView);
        tvNickName.setText(CurrentSession.getInstance().getUserName());
    }

    @OnClick({R.id.edit_data_icon_item, R.id.edit_data_name_item})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_data_icon_item:
                pickAvatar();
                break;
            case R.id.edit_data_name_item:
                Intent intent = new Intent(this, ModifyNicknameActivity.class);
                intent.putExtra(NICK_NAME, CurrentSession.getInstance().getUserName());
                // The request code is sent, but onActivityResult dispatches only on the result
                // code.
                startActivityForResult(intent, REQUEST_CODE_NICKNAME);
                break;
        }
    }

    public void pickAvatar() {
        ShareDialogs.showPhotoMenu(this, findViewById(R.id.edit_data_icon_item), pickerListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode; any RESULT_OK return reloads the avatar
        // from CurrentSession.
        if (resultCode == RESULT_OK) {
            ImageLoadHelper.getInstance().displayDefault(CurrentSession.getInstance().getUserIcon(), circleImageView);
        }
        if (resultCode == RESULT_NICKNAME_CHANGED) {
            // The new name is read from CurrentSession, not from the result Intent, so it must
            // already be stored in the session.
            tvNickName.setText(CurrentSession.getInstance().getUserName());
            submitNickname(CurrentSession.getInstance().getUserName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Setting the result before super handles the key means the caller receives RESULT_OK
            // when the default back handling finishes this screen.
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    final void submitNickname(String nickName) {
        if (!submitting) {
            // An empty or null name is dropped without setting submitting, so a later valid name
            // can still be posted.
            if (!TextUtils.isEmpty(nickName)) {
                submitting = true;
                UserSettings settings = new UserSettings();
                settings.file_lifetime = null;
                settings.receive_message = null;
                settings.nickname = nickName;
                // Only the nickname carries a value, and the lifetime and message fields are
                // nulled. The reply goes to an EditDataNameCallback tied to this activity.
                settingsEngine.postUserSettings(settings, new EditDataNameCallback(this));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Same as the back key: the result is set before onBackPressed, and the item is still
            // passed on to super.
            setResult(RESULT_OK);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        toolbar.setTitle("编辑资料");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

}
