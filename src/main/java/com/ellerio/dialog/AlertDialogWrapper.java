/*
 * Wraps a support-library AlertDialog.Builder. The title, message and button setters write into
 * the builder and clear the built flag. show() creates a new AlertDialog from the builder only
 * when that flag is clear, and dismisses the previous dialog first. Button clicks reach the stored
 * AlertCallback fields through PositiveClickListener and NegativeClickListener, which read those
 * fields at click time.
 */
package com.ellerio.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * AlertDialog 的包装类。
 *
 * @deprecated
 */
@Deprecated
public class AlertDialogWrapper {
    private Context context;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Cleared by every builder setter; while it is true, show() reuses the existing dialog.
     */
    private boolean built = false;

    AlertCallback positiveCallback;
    AlertCallback negativeCallback;

    public AlertDialogWrapper(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
        built = false;
    }

    public void setMessage(String message) {
        builder.setMessage(message);
        built = false;
    }

    public AlertDialogWrapper setPositiveButton(String text, AlertCallback callback) {
        builder.setPositiveButton(text, new PositiveClickListener(this));
        this.positiveCallback = callback;
        built = false;
        return this;
    }

    public AlertDialogWrapper setNegativeButton(String text, AlertCallback callback) {
        builder.setNegativeButton(text, new NegativeClickListener(this));
        this.negativeCallback = callback;
        built = false;
        return this;
    }

    public void show() {
        if (!built) {
            // The stale dialog is dismissed before it is replaced, so it does not stay on screen
            // with no reference left to it.
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = builder.create();
            built = true;
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Applies only to the dialog built by an earlier show(). Before the first show it does
     * nothing, and a rebuild after a later setter makes a new dialog from the builder without it.
     * The two listener setters below behave the same way.
     */
    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        if (dialog != null) {
            dialog.setOnShowListener(listener);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

}
