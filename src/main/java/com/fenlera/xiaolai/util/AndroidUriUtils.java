package com.fenlera.xiaolai.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;

/**
 * Reads the display name, size and file path behind file:// and content:// uris.
 */
public class AndroidUriUtils {

    public static String getNameFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).getName();
        }
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        // When the provider has no display name, the last path segment stands in.
        return name != null ? name : uri.getLastPathSegment();
    }

    public static long getRealSizeFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        String size = queryString(context, uri, OpenableColumns.SIZE);
        try {
            // A missing or non-numeric size column reads as 0, so 0 does not tell an empty file
            // from an unknown size.
            return size == null ? 0 : Long.parseLong(size);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getRealFilePathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A uri without a scheme is taken as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Other schemes depend on the provider filling the DATA column; the result is null when it
        // does not.
        return queryString(context, uri, MediaStore.Images.ImageColumns.DATA);
    }

    private static String queryString(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            // Only the first row is read. Any failure in the query is logged and ends in null.
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
