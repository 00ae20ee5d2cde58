/*
 * Confirm callback for a dialog in TestActivity. Pressing confirm only shows a short toast on the
 * activity, and the dialog wrapper passed in is not used.
 */
package com.ellerio.story72h.activity;

import android.widget.Toast;

import com.ellerio.dialog.AlertCallback;
import com.ellerio.dialog.AlertDialogWrapper;

/**
* TestActivity中对话框的确定回调
*/
class ConfirmDialogListener implements AlertCallback {

    final TestActivity activity;

    ConfirmDialogListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialogWrapper wrapper) {
        Toast.makeText(activity, "确定", Toast.LENGTH_SHORT).show();
    }
}
