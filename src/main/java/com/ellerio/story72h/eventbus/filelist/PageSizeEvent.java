/*
 * File-list event with a page index and pageSize defaulting to 30.
 */
package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

public class PageSizeEvent extends BaseFileListEvent {
    public int page;
    public int pageSize = 30;
}
