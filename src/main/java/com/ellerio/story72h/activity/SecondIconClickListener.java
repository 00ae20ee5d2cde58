/*
 * Click handler for the second icon slot. It opens the card list at index 1 only when the group
 * has at least two icons and the second one has a file id. For a hidden-header group, openTagCards
 * turns that index into 4.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.bean.hotfile.IconLists;

import java.util.List;

class SecondIconClickListener implements View.OnClickListener {
    final TagGroupAdapter adapter;
    final List icons;
    final TagGroupItem group;

    SecondIconClickListener(TagGroupAdapter adapter, List icons, TagGroupItem group) {
        this.adapter = adapter;
        this.icons = icons;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        if (icons.size() > 1 && ((IconLists) icons.get(1)).getFileId() != null) {
            adapter.openTagCards(1, group.getHidden(), group.getTagId(), group.getTagName());
        }
    }
}
