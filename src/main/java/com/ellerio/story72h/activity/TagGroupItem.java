/*
 * Holder for one tag row: its name, id, icons, hidden and expanded flags, and a reference to the
 * owning activity. TagGroupAdapter reads it at bind time. The hidden flag both hides the row
 * header and makes openTagCards add 3 to the card index.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.hotfile.IconLists;

import java.util.List;

public class TagGroupItem {
    private String tagName;

    /**
     * May be null; the adapter then resets all three icon slots and removes their click listeners.
     */
    private List<IconLists> icons;

    /**
     * A value of 0 makes TagHeaderClickListener ignore header taps.
     */
    private long tagId;

    private boolean expanded;

    private boolean hidden;
    final LookAtAllActivity activity;

    public TagGroupItem(LookAtAllActivity activity) {
        this.activity = activity;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<IconLists> getIcons() {
        return icons;
    }

    public void setIcons(List<IconLists> icons) {
        this.icons = icons;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
