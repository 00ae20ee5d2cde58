/*
 * File-list event with a timestamp and a count that defaults to 26.
 */
package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

public class LongPairEvent extends BaseFileListEvent {
    public long timestamp;
    public int count = 26;
}
