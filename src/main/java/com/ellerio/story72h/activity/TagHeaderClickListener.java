/*
 * Header click handler that opens the tag detail screen with the group's id and name through
 * TagDetailActivity2.open, using the adapter's context. Groups with tag id 0 or no name are
 * ignored.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class TagHeaderClickListener implements View.OnClickListener {
    final TagGroupAdapter adapter;
    final TagGroupItem group;

    TagHeaderClickListener(TagGroupAdapter adapter, TagGroupItem group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if (group.getTagId() != 0 && group.getTagName() != null) {
            TagDetailParams params = new TagDetailParams();
            params.tagId = group.getTagId();
            params.tagName = group.getTagName();
            TagDetailActivity2.open(adapter.context, params);
        }
    }
}
