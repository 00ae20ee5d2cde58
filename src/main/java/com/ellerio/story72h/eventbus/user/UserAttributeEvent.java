/*
 * Event carrying a single UserAttribute, null until the poster sets it.
 */
package com.ellerio.story72h.eventbus.user;

import com.ellerio.story72h.bean.net.UserAttribute;

public class UserAttributeEvent {
    public UserAttribute userAttribute;
}
