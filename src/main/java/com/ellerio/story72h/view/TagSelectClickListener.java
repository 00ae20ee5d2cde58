/*
 * Handles clicks for a TagSelectShowGroupView. A click on its add button is reported to
 * addTagListener. Any other click is treated as a delete button whose Integer tag is the index of
 * the tag to remove; that tag leaves the list, the views and the layout, and deleteTagListener
 * then receives the index.
 */
package com.ellerio.story72h.view;

import android.view.View;

class TagSelectClickListener implements View.OnClickListener {
    final TagSelectShowGroupView view;

    TagSelectClickListener(TagSelectShowGroupView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (v == view.addButton) {
            if (view.addTagListener != null) {
                view.addTagListener.onAddTagButtonClick();
            }
        } else {
            // delete tag
            int idx = -1;
            Object tag = v.getTag();
            if (tag != null && (tag.getClass() == Integer.class || tag.getClass() == int.class)) {
                int i = (Integer) tag;
                // A missing tag, a non-Integer tag or an index outside tagList leaves idx at -1,
                // and nothing happens.
                if (i >= 0 && i < view.tagList.size()) {
                    idx = i;
                }
            }
            if (idx >= 0) {
                // Removing the same index from both lists keeps tagList and tagViews aligned.
                view.tagList.remove(idx);
                View tagView = view.tagViews.remove(idx);
                view.removeView(tagView);
                // Clearing laidOut lets refreshTags lay out the remaining tags again; refreshTags
                // also renumbers the delete buttons.
                view.laidOut = false;
                view.refreshTags();
                if (view.deleteTagListener != null) {
                    view.deleteTagListener.onDeleteTag(idx);
                }
            }
        }
    }
}
