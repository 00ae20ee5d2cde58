package com.ellerio.story72h.view;

import android.view.View;

/**
 * Shared by every tag of a TagGroupView: the tag view carries its index in the tag list.
 */
class TagClickListener implements View.OnClickListener {
    final TagGroupView view;

    TagClickListener(TagGroupView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        int i = (Integer) v.getTag();
        if (view.onItemClickListener != null) {
            view.onItemClickListener.onTagClicked(i, view.getTagList().get(i));
        }
    }
}
