package com.ellerio.story72h.constants;

import android.graphics.Bitmap;

/**
 * Bitmap format of the images ImageLoadHelper decodes.
 */
public class HeadImageConfig {
    public static final Bitmap.Config HEAD_IMAGE_CONFIG = Bitmap.Config.RGB_565;
}
