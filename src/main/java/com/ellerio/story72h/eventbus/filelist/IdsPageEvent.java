/*
 * File-list event carrying a page of file ids and its offset.
 */
package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

import java.util.List;

public class IdsPageEvent extends BaseFileListEvent {
    public long offset;
    public List<Long> fileIds;
}
