/*
 * File-list event holding a timestamp and a count starting at 26.
 */
package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

public class LongPairPageEvent extends BaseFileListEvent {
    public long timestamp;
    public int count = 26;
}
