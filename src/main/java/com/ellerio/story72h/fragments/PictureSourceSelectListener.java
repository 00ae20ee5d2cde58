/*
 * Takes the choice from the photo source menu and launches PictureCaptureActivity3 with the
 * fragment's tag name as a one-element array.
 */
package com.ellerio.story72h.fragments;

import com.ellerio.story72h.activity.PictureCaptureActivity3;
import com.ellerio.story72h.view.dialog.ListPickDialogListener;

class PictureSourceSelectListener implements ListPickDialogListener {
    final EmptyViewClickListener owner;

    PictureSourceSelectListener(EmptyViewClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOptionSelected(int option) {
        // Option 0 launches with false and option 1 with true; any other option does nothing.
        switch (option) {
            case 0:
                PictureCaptureActivity3.launch(owner.owner.getActivity(), new String[]{owner.owner.tagName}, false);
                break;
            case 1:
                PictureCaptureActivity3.launch(owner.owner.getActivity(), new String[]{owner.owner.tagName}, true);
                break;
        }
    }
}
