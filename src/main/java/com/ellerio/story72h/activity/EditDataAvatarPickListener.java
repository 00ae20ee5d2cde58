/*
 * Handles the avatar list-pick dialog. Options 0 and 1 both start SetUserIconActivity for a result
 * with request code 1, and any other index starts nothing.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;

import com.ellerio.story72h.view.dialog.ListPickDialogListener;

class EditDataAvatarPickListener implements ListPickDialogListener {
    final EditDataActivity activity;

    EditDataAvatarPickListener(EditDataActivity editDataActivity) {
        activity = editDataActivity;
    }

    @Override
    public void onOptionSelected(int i) {
        // The two cases differ only in extra_pick_type, which equals the chosen index: option 1
        // sends 1.
        switch (i) {
            case 0:
                Intent i0 = new Intent(activity, SetUserIconActivity.class);
                i0.putExtra("extra_pick_type", 0);
                activity.startActivityForResult(i0, 1);
                break;
            case 1:
                Intent i1 = new Intent(activity, SetUserIconActivity.class);
                i1.putExtra("extra_pick_type", 1);
                activity.startActivityForResult(i1, 1);
                break;
            default:
                break;
        }
    }
}
