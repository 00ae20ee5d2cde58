/*
 * Receives the CustomAlertDialog whose OK or cancel button was clicked.
 */
package com.ellerio.dialog;

public interface CustomAlertCallback {

    void onConfirm(CustomAlertDialog dialog);
}
