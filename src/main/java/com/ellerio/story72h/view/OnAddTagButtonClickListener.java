/*
 * Callback for a tap on the add-tag button, with no arguments.
 */
package com.ellerio.story72h.view;

public interface OnAddTagButtonClickListener {
    void onAddTagButtonClick();
}
