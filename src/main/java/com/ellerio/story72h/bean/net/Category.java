/*
 * Serializable category record with an id, name, source and file count.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class Category implements Serializable {

    public long category_id;
    public String name;
    public String source;
    public int file_count;

}
