package com.ellerio.dialog;

/**
 * Style IDs. UIAlertView_Dialog is the theme of CustomAlertDialog's window.
 */
public final class StyleIds {
    public static final int UIAlertView_Dialog;

    static {
        UIAlertView_Dialog = 0x7f08010e;
    }
}
