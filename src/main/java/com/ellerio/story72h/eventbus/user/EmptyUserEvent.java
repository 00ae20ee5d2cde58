/*
 * Event with no fields; posting its type is the whole signal.
 */
package com.ellerio.story72h.eventbus.user;

public class EmptyUserEvent {
}
