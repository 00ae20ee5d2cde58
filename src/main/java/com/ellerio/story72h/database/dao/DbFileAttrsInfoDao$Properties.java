package com.ellerio.story72h.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Story.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class DbFileAttrsInfoDao$Properties {
    /**
     * Ordinals are the cursor column positions the DAO reads, and they must follow createTable's
     * column order. Only fileId is flagged as primary key (the fourth argument). The last argument
     * is the column name used in generated SQL.
     */
    public final static Property fileId = new Property(0, Long.class, "fileId", true, "FILE_ID");
    public final static Property timestamp = new Property(1, Long.class, "timestamp", false, "TIMESTAMP");
    public final static Property filename = new Property(2, String.class, "filename", false, "FILENAME");
    public final static Property size = new Property(3, Long.class, "size", false, "SIZE");
    public final static Property hash = new Property(4, String.class, "hash", false, "HASH");
    public final static Property description = new Property(5, String.class, "description", false, "DESCRIPTION");
    public final static Property source = new Property(6, String.class, "source", false, "SOURCE");
    public final static Property expiration = new Property(7, Long.class, "expiration", false, "EXPIRATION");
    public final static Property publisherUserId = new Property(8, Long.class, "publisher_user_id", false, "PUBLISHER_USER_ID");
    public final static Property publisherWechatId = new Property(9, String.class, "publisher_wechat_id", false, "PUBLISHER_WECHAT_ID");
    public final static Property publisherNickname = new Property(10, String.class, "publisher_nickname", false, "PUBLISHER_NICKNAME");
    public final static Property publisherIcon = new Property(11, String.class, "publisher_icon", false, "PUBLISHER_ICON");
    public final static Property lastUpdate = new Property(12, Long.class, "last_update", false, "LAST_UPDATE");
    public final static Property favorites = new Property(13, Integer.class, "favorites", false, "FAVORITES");
    public final static Property favored = new Property(14, Integer.class, "favored", false, "FAVORED");
    public final static Property commentCount = new Property(15, Integer.class, "comment_count", false, "COMMENT_COUNT");
    public final static Property commentLastUpdate = new Property(16, Long.class, "comment_last_update", false, "COMMENT_LAST_UPDATE");
    public final static Property sharingUrl = new Property(17, String.class, "sharing_url", false, "SHARING_URL");
    public final static Property imageWidth = new Property(18, Integer.class, "image_width", false, "IMAGE_WIDTH");
    public final static Property imageHeight = new Property(19, Integer.class, "image_height", false, "IMAGE_HEIGHT");
    /**
     * params is the last column at ordinal 20. A new column would take ordinal 21 and must be
     * added at that position in every DAO method as well.
     */
    public final static Property params = new Property(20, String.class, "params", false, "PARAMS");
}
