/*
 * Groups one category with the file attributes listed under it.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;
import java.util.List;

public class CategoryFile implements Serializable {

    public Category category;
    public List<FileAttribute> file_attributes;

}
