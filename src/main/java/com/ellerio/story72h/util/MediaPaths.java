package com.ellerio.story72h.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Paths of the pictures in the device's media store.
 */
public class MediaPaths {

    /** The file path of the newest picture in the media store, or null when there is none. */
    public static String latestImagePath(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtils.logError("MediaPaths", "Query latest image failed; " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
