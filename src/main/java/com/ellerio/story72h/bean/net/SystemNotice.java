/*
 * Serializable notice with a timestamp, text, a tag and a nullable file id.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class SystemNotice implements Serializable {

    public long timestamp;
    public String text;
    public Tag tag;
    public Long file_id;

}
