/*
 * Receives the AlertDialogWrapper whose positive or negative button was clicked.
 */
package com.ellerio.dialog;

public interface AlertCallback {

    void onConfirm(AlertDialogWrapper dialog);
}
