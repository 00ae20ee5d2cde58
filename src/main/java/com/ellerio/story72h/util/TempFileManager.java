package com.ellerio.story72h.util;

import com.ellerio.story72h.imagecache.filecache.ImageFileCache;

import java.io.File;
import java.util.UUID;

/**
 * New files for edited or cropped photos, in the app's temp folder.
 */
public class TempFileManager {

    public static File createTempFile() {
        return new File(ImageFileCache.getTempDir(), UUID.randomUUID().toString() + ".jpg");
    }
}
