/*
 * Forwards a click on the builder's negative button to the owning wrapper's negativeCallback, read
 * at click time; a null callback means nothing runs.
 */
package com.ellerio.dialog;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final AlertDialogWrapper owner;

    NegativeClickListener(AlertDialogWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.negativeCallback != null) {
            owner.negativeCallback.onConfirm(owner);
        }
    }
}
