package com.ellerio.story72h.eventbus.local;

/**
 * Posted after the hot tag list is saved; CardCache.idMap holds the cards of each tag.
 */
public class HotTagsChangedEvent {
}
