/*
 * Ties the original-image check box to the cropper. Checking it disables the crop rectangle and
 * resets it; unchecking it enables cropping again without a reset.
 */
package com.ellerio.story72h.activity;

import android.widget.CompoundButton;

class PhotoConfirmCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PhotoConfirmActivity activity;

    PhotoConfirmCheckedListener(PhotoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            activity.mFreeCropper.setCropRectDisable(true);
            activity.mFreeCropper.resetCropRect(true);
        } else {
            activity.mFreeCropper.setCropRectDisable(false);
        }
    }
}
