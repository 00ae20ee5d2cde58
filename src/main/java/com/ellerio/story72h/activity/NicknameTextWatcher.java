package com.ellerio.story72h.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Save is offered only while the field holds more than blanks.
 */
class NicknameTextWatcher implements TextWatcher {
    final ModifyNicknameActivity activity;

    NicknameTextWatcher(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.mSaveNickName.setEnabled(s.toString().trim().length() > 0);
    }
}
