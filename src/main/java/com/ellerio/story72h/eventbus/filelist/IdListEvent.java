package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

import java.util.List;

public class IdListEvent extends BaseFileListEvent {
    /**
     * offset defaults to 0 and fileIds to null until the poster fills them.
     */
    public long offset;
    public List<Long> fileIds;
}
