/*
 * Offers a prepare() hook whose body is empty, so calling it does nothing.
 */
package com.ellerio.story72h.imagecache.loader.util;

public class CacheUtil {
    public static void prepare() {

    }

}
