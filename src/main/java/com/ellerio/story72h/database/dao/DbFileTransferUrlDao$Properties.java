package com.ellerio.story72h.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity Chapter.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class DbFileTransferUrlDao$Properties {
    /**
     * fileId uses long.class, unlike the boxed types elsewhere, matching the NOT NULL FILE_ID
     * column. No property here is a primary key.
     */
    public final static Property fileId = new Property(0, long.class, "fileId", false, "FILE_ID");
    public final static Property type = new Property(1, Integer.class, "type", false, "TYPE");
    public final static Property fileTransferUrl = new Property(2, String.class, "file_transfer_url", false, "FILE_TRANSFER_URL");
    public final static Property fileTransferUrlSize = new Property(3, Long.class, "file_transfer_url_size", false, "FILE_TRANSFER_URL_SIZE");
    public final static Property fileTransferUrlImageM = new Property(4, String.class, "file_transfer_url_image_m", false, "FILE_TRANSFER_URL_IMAGE_M");
    public final static Property fileTransferUrlSizeImageM = new Property(5, Long.class, "file_transfer_url_size_image_m", false, "FILE_TRANSFER_URL_SIZE_IMAGE_M");
    public final static Property fileTransferUrlImageS = new Property(6, String.class, "file_transfer_url_image_s", false, "FILE_TRANSFER_URL_IMAGE_S");
    public final static Property fileTransferUrlSizeImageS = new Property(7, Long.class, "file_transfer_url_size_image_s", false, "FILE_TRANSFER_URL_SIZE_IMAGE_S");
}
