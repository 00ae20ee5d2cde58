/*
 * Serializable message envelope with a type and priority, plus one field for each payload kind.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;

public class Message implements Serializable {

    public int type;
    public int priority;
    public Favored favored;
    public Comment comment;
    public SystemNotice system_notice;
    public Fans fans;
    public SpamList spam_list;
    public PrivateMessage private_message;

}
