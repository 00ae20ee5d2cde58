package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

import java.util.List;

public class FollowIdsEvent extends BaseFileListEvent {
    /**
     * ids starts null and offset 0 until the poster fills them.
     */
    public List<Long> ids;
    public long offset;
}
