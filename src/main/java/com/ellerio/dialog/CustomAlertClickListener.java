/*
 * Serves both buttons of a CustomAlertDialog. It dismisses the dialog, then runs okCallback or
 * cancelCallback, chosen by comparing the clicked view's ID with ViewIds.v_ok and
 * ViewIds.v_cancel.
 */
package com.ellerio.dialog;

import android.view.View;

class CustomAlertClickListener implements View.OnClickListener {

    final CustomAlertDialog owner;

    CustomAlertClickListener(CustomAlertDialog alertDialog) {
        this.owner = alertDialog;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

        int viewId = v.getId();
        if (viewId == ViewIds.v_ok) {
            if (owner.okCallback != null) {
                owner.okCallback.onConfirm(owner);
            }
        } else if (viewId == ViewIds.v_cancel) {
            if (owner.cancelCallback != null) {
                owner.cancelCallback.onConfirm(owner);
            }
        }
    }
}
