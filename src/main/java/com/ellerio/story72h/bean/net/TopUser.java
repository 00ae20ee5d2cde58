/*
 * Pairs a user's attributes with a favorites count; it does not implement Serializable.
 */
package com.ellerio.story72h.bean.net;

public class TopUser {

    public int favorites;
    public UserAttribute user_attribute;

}
