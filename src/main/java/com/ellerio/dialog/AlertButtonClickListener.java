/*
 * Dismisses an AlertDialogWrapper on a view click, then calls its positive or negative callback,
 * chosen by the clicked view's ID; any other ID only dismisses.
 */
package com.ellerio.dialog;

import android.view.View;

class AlertButtonClickListener implements View.OnClickListener {
    final AlertDialogWrapper owner;

    private AlertButtonClickListener(AlertDialogWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first lets a callback call show() again and keep the dialog open.
        owner.dismiss();

        int viewId = v.getId();
        if (viewId == ViewIds.v_ok) {
            if (owner.positiveCallback != null) {
                owner.positiveCallback.onConfirm(owner);
            }
        } else if (viewId == ViewIds.v_cancel) {
            if (owner.negativeCallback != null) {
                owner.negativeCallback.onConfirm(owner);
            }
        }
    }
}
