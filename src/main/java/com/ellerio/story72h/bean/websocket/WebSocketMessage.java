/*
 * Serializable wrapper for a list of Message objects; message_list stays null until it is
 * assigned.
 */
package com.ellerio.story72h.bean.websocket;

import com.ellerio.story72h.bean.net.Message;

import java.io.Serializable;
import java.util.List;

/**
 * websocket重要事件消息。
 */
public class WebSocketMessage implements Serializable {

    public List<Message> message_list;

}
