/*
 * Serializable record of one stored copy of a file: a type, a main url and size, small and medium
 * image urls with their sizes, and the owning file id.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

/**
 * 文件真实存储的网址对象
 */

public class FileTransferUrl implements Serializable{

    /**
     * When a card is built from a Story, this holds the chapter's index.
     */
    public int type;
    public String url;
    public long size;
    public String url_image_m;
    public long size_image_m;
    public String url_image_s;
    public long size_image_s;
    public long file_id;

    /**
     * Prints every field.
     */
    @Override
    public String toString() {
        return "FileTransferUrl{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", size=" + size +
                ", url_image_m='" + url_image_m + '\'' +
                ", size_image_m=" + size_image_m +
                ", url_image_s='" + url_image_s + '\'' +
                ", size_image_s=" + size_image_s +
                ", file_id=" + file_id +
                '}';
    }
}
