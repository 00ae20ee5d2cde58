/*
 * The five feed kinds, as enum constants in declaration order.
 */
package com.ellerio.story72h.eventbus.feed;

public enum FeedType {
    NEWEST, FOLLOW, DISCOVER, WORLD, WORLD_CARD
}
