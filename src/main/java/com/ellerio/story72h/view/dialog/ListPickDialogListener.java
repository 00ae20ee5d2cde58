package com.ellerio.story72h.view.dialog;

/**
 * Told which entry of a pick list was chosen.
 */
public interface ListPickDialogListener {
    void onOptionSelected(int position);
}
