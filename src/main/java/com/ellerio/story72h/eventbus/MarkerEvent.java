/*
 * Fieldless event type; a posted instance carries nothing beyond its class.
 */
package com.ellerio.story72h.eventbus;

public class MarkerEvent {

}
