package com.ellerio.story72h.eventbus.local;

/**
 * Posted after the discover cards are saved; CardCache.fansIds holds their ids.
 */
public class DiscoverCardsChangedEvent {
}
