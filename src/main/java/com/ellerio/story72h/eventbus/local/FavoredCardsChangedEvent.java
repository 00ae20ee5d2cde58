package com.ellerio.story72h.eventbus.local;

/**
 * Posted after the follow feed is saved; CardCache.favoredIds holds its cards.
 */
public class FavoredCardsChangedEvent {
}
