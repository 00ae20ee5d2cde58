package com.ellerio.story72h.view;

/**
 * A tag of a TagGroupView was tapped.
 */
public interface OnItemClickListener {
    void onTagClicked(int position, String tag);
}
