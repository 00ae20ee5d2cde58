/*
 * Creates the single CardCache when this class is first initialized, which the first call to
 * CardCache.getInstance triggers.
 */
package com.ellerio.story72h;

class CardCacheHolder {

    static final CardCache INSTANCE = new CardCache();

    private CardCacheHolder() {
    }

}
