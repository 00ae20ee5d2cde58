/*
 * Serializable follower record that pairs a user with a timestamp.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class Fans implements Serializable {

    public UserAttribute user;
    public long timestamp;

}
