/*
 * Carries a list of Message objects; the list field starts null.
 */
package com.ellerio.story72h.bean;

import com.ellerio.story72h.bean.net.Message;

import java.util.List;

public class GroupChatEvent {
    public List<Message> messageList;
}
