/*
 * Callback asking to delete the tag at the given position.
 */
package com.ellerio.story72h.view;

public interface OnDeleteTagClickListener {
    void onDeleteTag(int position);
}
