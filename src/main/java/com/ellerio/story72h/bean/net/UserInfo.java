/*
 * Serializable pairing of a timestamp with one user's attributes.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public long timestamp;
    public UserAttribute user_attribute;

}
