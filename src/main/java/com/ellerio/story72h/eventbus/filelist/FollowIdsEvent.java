package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

import java.util.List;

public class FollowIdsEvent extends BaseFileListEvent {
    /**
     * fileIds starts null and offset 0 until the poster fills them.
     */
    public List<Long> fileIds;
    public long offset;
}
