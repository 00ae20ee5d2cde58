/*
 * Event with no fields; its type alone is the signal posted.
 */
package com.ellerio.story72h.eventbus.common;

public class PlainEvent {
}
