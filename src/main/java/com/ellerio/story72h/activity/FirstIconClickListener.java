/*
 * Click handler for the first icon slot of a tag row. It opens the tag's card list at index 0 only
 * when the group has at least one icon and that icon carries a file id; otherwise the tap is
 * ignored.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.bean.hotfile.IconLists;

import java.util.List;

class FirstIconClickListener implements View.OnClickListener {
    final TagGroupAdapter adapter;
    final List icons;
    final TagGroupItem group;

    FirstIconClickListener(TagGroupAdapter adapter, List icons, TagGroupItem group) {
        this.adapter = adapter;
        this.icons = icons;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if (icons.size() > 0 && ((IconLists) icons.get(0)).getFileId() != null) {
            adapter.openTagCards(0, group.getHidden(), group.getTagId(), group.getTagName());
        }
    }
}
