/*
 * Maps a list-dialog choice in TagDetailActivity2 to a PictureCaptureActivity3 launch with the
 * activity's tag name. Choice 0 passes false, choice 1 passes true, and any other choice does
 * nothing.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.view.dialog.ListPickDialogListener;

/**
* TagDetailActivity2中列表选择的回调
*/
class PhotoChoiceListener implements ListPickDialogListener {

    final TagDetailActivity2 activity;

    PhotoChoiceListener(TagDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int choice) {
        switch(choice){
            case 0:
                PictureCaptureActivity3.launch(activity, new String[]{activity.tagName}, false);
                break;
            case 1:
                PictureCaptureActivity3.launch(activity, new String[]{activity.tagName}, true);
                break;
        }
    }
}
