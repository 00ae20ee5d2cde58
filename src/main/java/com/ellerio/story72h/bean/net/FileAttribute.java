/*
 * Serializable file description exchanged over the network, covering ids, size, image dimensions,
 * hash, publisher, counters, transfer urls and tags. CardInfo.update(FileAttribute) copies most of
 * it into a card, but not filename, size, hash or comment_last_update.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;
import java.util.List;

public class FileAttribute implements Serializable {

    public long file_id;
    public long timestamp;
    public String filename;
    public long size;
    /**
     * If either dimension is 0, CardInfo falls back to a 1:1 ratio.
     */
    public int image_width;
    public int image_height;
    public String hash;
    public String description;
    public long expiration;
    /**
     * Starts as a fresh UserAttribute whose user_id is -1, so it is non-null unless something
     * assigns null.
     */
    public UserAttribute publisher = new UserAttribute();
    public long last_update;
    public int favorites;
    public int favored;
    public int comment_count;
    public long comment_last_update;

    public String source;//文件来源
    public String sharing_url;//文件分享的url地址
    /**
     * May be null or empty, and CardInfo then leaves its url list empty.
     */
    public List<FileTransferUrl> file_transfer_url;//真实存储的网址信息
    public List<Tag> tag_list;
    public String params;

    /**
     * Prints every field except source and params.
     */
    @Override
    public String toString() {
        return "FileAttribute{" +
                "file_id=" + file_id +
                ", timestamp=" + timestamp +
                ", filename='" + filename + '\'' +
                ", size=" + size +
                ", image_width=" + image_width +
                ", image_height=" + image_height +
                ", hash='" + hash + '\'' +
                ", description='" + description + '\'' +
                ", expiration=" + expiration +
                ", publisher=" + publisher +
                ", last_update=" + last_update +
                ", favorites=" + favorites +
                ", favored=" + favored +
                ", comment_count=" + comment_count +
                ", comment_last_update=" + comment_last_update +
                ", sharing_url='" + sharing_url + '\'' +
                ", file_transfer_url=" + file_transfer_url +
                ", tag_list=" + tag_list +
                '}';
    }
}
