package com.ellerio.story72h.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Shows how many characters the description may still take: the input's length limit (from the
 * layout) minus what is typed.
 */
class DescTextWatcher implements TextWatcher {

    final SendStoryActivity2 activity;

    DescTextWatcher(SendStoryActivity2 activity) {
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
        int max = 0;
        for (InputFilter filter : activity.mDescEditText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                max = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        activity.mCharCountTextView.setText(String.valueOf(max - s.length()));
    }
}
