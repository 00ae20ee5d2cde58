/*
 * Dispatches clicks on the photo confirm screen by view id: back, confirm, or toggling the
 * original-image check box.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.R;

class PhotoConfirmClickListener implements View.OnClickListener {

    final PhotoConfirmActivity activity;

    PhotoConfirmClickListener(PhotoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_bar_back:
                activity.onBackPressed();
                break;
            case R.id.btn_top_bar_confirm:
                activity.confirm();
                break;
            case R.id.cb_photo_confirm_original_image:
                // Toggling flips the checked state, which in turn fires the check box's change
                // listener if one is set, so cropper updates follow from here.
                activity.mOriginImageCheckBox.toggle();
                break;
        }
    }
}
