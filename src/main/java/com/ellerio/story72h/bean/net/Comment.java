/*
 * Serializable comment on a file, with its author, mentioned users, text and an x/y position.
 */
package com.ellerio.story72h.bean.net;

import com.ellerio.story72h.crypto.DigestUtils;
import com.ellerio.story72h.crypto.DigestAlgorithm;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class Comment implements Serializable {

    public String comment_id;
    public long file_id;
    public long timestamp;
    public String text;
    public UserAttribute from;
    public List<UserAttribute> at;
    public float xpos;
    public float ypos;
    public int icon_position;

    /**
     * Creates a comment whose id is DigestUtils.digest3 of a random UUID string under MD5, stamped
     * with the current time in milliseconds. All other fields stay at their defaults for the
     * caller to fill.
     */
    public static Comment obtainComment(){
        Comment comment = new Comment();
        comment.comment_id = DigestUtils.digest3(UUID.randomUUID().toString(), DigestAlgorithm.MD5);
        comment.timestamp = System.currentTimeMillis();
        return comment;
    }

}
