package com.ellerio.story72h.eventbus.local;

/**
 * Posted after the newest feed is saved; CardCache.loadedIds holds its cards.
 */
public class CardCacheUpdatedEvent {
}
