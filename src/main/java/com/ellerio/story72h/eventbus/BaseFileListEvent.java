/*
 * Common payload for file-list events: the load style, the requester that asked, and the tag id or
 * tag name the list belongs to.
 */
package com.ellerio.story72h.eventbus;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseFileListEvent extends EventPayload {
    public static final int TYPE_LIST = 1;
    public static final int TYPE_CARD = 2;
    @IntDef({TYPE_LIST, TYPE_CARD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {}

    /**
     * Defaults to TYPE_LIST when the sender does not set it.
     */
    public int loadType = TYPE_LIST;
    public Object requester;
    public long tagId;
    public String tagName;
}
