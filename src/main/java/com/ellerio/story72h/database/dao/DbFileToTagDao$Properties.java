package com.ellerio.story72h.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity StoryTag.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class DbFileToTagDao$Properties {
    /**
     * None of these is a primary key. Ordinals follow the FILE_ID, TAG_ID, TIMESTAMP column order.
     */
    public final static Property fileId = new Property(0, Long.class, "fileId", false, "FILE_ID");
    public final static Property tagId = new Property(1, Long.class, "tagId", false, "TAG_ID");
    public final static Property timestamp = new Property(2, Long.class, "timestamp", false, "TIMESTAMP");
}
