/*
 * Serializable tag; EntityConverter turns lists of these into the Tag2 entities that cards hold.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class Tag implements Serializable {

    public Long tag_id;
    public String name;
    public int type;
    public Integer file_count;//optional file count field.

}
