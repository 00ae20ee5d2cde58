/*
 * Serializable direct message between two user ids, with text and a timestamp.
 */
package com.ellerio.story72h.bean.net;

import com.ellerio.story72h.crypto.DigestUtils;
import com.ellerio.story72h.crypto.DigestAlgorithm;

import java.io.Serializable;
import java.util.UUID;

public class PrivateMessage implements Serializable {

    public String message_id;
    public long timestamp;
    public long from;
    public long to;
    public String text;

    /**
     * Fills message_id with DigestUtils.digest3 of a random UUID string under MD5 and timestamp
     * with the current milliseconds. Sender, recipient and text are left for the caller.
     */
    public static PrivateMessage obtainPrivateMessage(){
        PrivateMessage privateMessage = new PrivateMessage();
        privateMessage.message_id = DigestUtils.digest3(UUID.randomUUID().toString(), DigestAlgorithm.MD5);
        privateMessage.timestamp = System.currentTimeMillis();
        return privateMessage;
    }
}
