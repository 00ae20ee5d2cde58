/*
 * File-list event with two string parameters and a count defaulting to 26.
 */
package com.ellerio.story72h.eventbus.filelist;

import com.ellerio.story72h.eventbus.BaseFileListEvent;

public class StringTripleEvent extends BaseFileListEvent {
    public String insParam;
    public String minId;
    public int count = 26;
}
