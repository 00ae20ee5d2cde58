/*
 * Event carrying one file id as a primitive long.
 */
package com.ellerio.story72h.eventbus;

public class FileIdEvent {
    public long fileId;
}
