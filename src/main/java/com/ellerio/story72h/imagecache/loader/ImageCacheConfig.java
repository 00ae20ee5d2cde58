/*
 * Holds image-load parameters keyed by string, alongside a fixed MAX_SIZE of 3.
 */
package com.ellerio.story72h.imagecache.loader;

import com.ellerio.story72h.imagecache.loader.cachekeys.ImageLoadParams;

import java.util.HashMap;
import java.util.Map;

public class ImageCacheConfig {
    public static final int MAX_SIZE = 3;
    public Map<String, ImageLoadParams> entries = new HashMap<String, ImageLoadParams>();
}
