package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

public class StringTripleEvent extends BaseFileListEvent {
    public String first;
    public String second;
    public String third;
    /**
     * Defaults to 26 items per page. Set it before posting to change it.
     */
    public int pageSize = 26;
}
