/*
 * Holds the single BitmapCache, created when this class is first loaded.
 */
package com.ellerio.story72h;

class BitmapCacheHolder {
    static final BitmapCache instance = new BitmapCache();

    private BitmapCacheHolder() {
    }

}
