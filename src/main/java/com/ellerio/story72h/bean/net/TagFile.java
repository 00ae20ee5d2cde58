/*
 * Groups one tag with the file attributes listed under it.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;
import java.util.List;

public class TagFile implements Serializable {

    public Tag tag;
    public List<FileAttribute> file_attributes;

}
