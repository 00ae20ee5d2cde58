/*
 * Turns an image Uri into a file path by checking its scheme and provider in order. File Uris give
 * their path directly, while media-store documents and other content Uris go through one query of
 * the data column.
 */
package com.ellerio.story72h.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path behind a picked image's Uri.
 */
public class StorageUtils {

    /** file:// gives its path; a media document or a content Uri gives the _data column of its row; null when unknown. */
    public static String getPathFromDocumentUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // The part after the first colon of the document id is the row id in the images table,
        // passed as a bound _ID argument.
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // id is "image:123"
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        // Any other content Uri is queried whole, with no selection, and the data column of its
        // first row is used.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        return null;
    }

    /**
     * Returns the first column of the first row, or null when the cursor is null or empty or the
     * query throws a RuntimeException; the finally block closes the cursor on every path.
     */
    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtils.logError("StorageUtils", "Query path failed; Uri:" + uri + "; " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
