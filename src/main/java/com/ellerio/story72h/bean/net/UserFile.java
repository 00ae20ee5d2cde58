/*
 * Groups one user's attributes with the file attributes listed for that user.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;
import java.util.List;

public class UserFile implements Serializable {

    public UserAttribute user_attribute;
    public List<FileAttribute> file_attributes;

}
