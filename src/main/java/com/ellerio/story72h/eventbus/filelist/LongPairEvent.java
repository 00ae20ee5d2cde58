package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

public class LongPairEvent extends BaseFileListEvent {
    public long first;
    public long second;
    /**
     * Defaults to 26 items per page, the same as LongPairPageEvent.
     */
    public int pageSize = 26;
}
