/*
 * Serializable banner entry with a type, a cover image url and a tag; toString prints all three
 * fields.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class Banner implements Serializable {

    public int type;
    public String cover_url;
    public Tag tag;

    @Override
    public String toString() {
        return "Banner{" +
                "type=" + type +
                ", cover_url='" + cover_url + '\'' +
                ", tag=" + tag +
                '}';
    }
}
